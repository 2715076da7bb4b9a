/*
 * JUnit tests for JSStringEditor, which reports the text of its field tf as a property change when
 * Enter is released or focus leaves the field. Before each test the label and text are set and a
 * listener records each new value into heard. The key and focus listeners of tf are called
 * directly.
 */
package COM.elrorio.util.customizer.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;

public class JSStringEditorTest
{
	JSStringEditor editor = new JSStringEditor();
	List<Object> heard = new ArrayList<Object>();

	@Before
	public void listen()
	{
		editor.setLabel("Name");
		editor.setText("typed");
		editor.addPropertyChangeListener(e -> heard.add(e.getNewValue()));
	}

	@Test
	public void enterSendsTheTextAndSelectsIt()
	{
		// Enter reports the text once and selects all of it.
		KeyEvent enter = new KeyEvent(editor.tf, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_ENTER, '\n');
		for (KeyListener l : editor.tf.getKeyListeners())
			l.keyReleased(enter);
		assertEquals(List.of("typed"), heard);
		assertEquals("typed", editor.tf.getSelectedText());
	}

	@Test
	public void enteringSelectsAllAndLeavingSendsTheTextAndClearsTheSelection()
	{
		// Gaining focus only selects the text. Nothing is reported until focus is lost, which also
		// empties the selection.
		for (FocusListener l : editor.tf.getFocusListeners())
			l.focusGained(new FocusEvent(editor.tf, FocusEvent.FOCUS_GAINED));
		assertEquals("typed", editor.tf.getSelectedText());
		assertTrue(heard.isEmpty());
		for (FocusListener l : editor.tf.getFocusListeners())
			l.focusLost(new FocusEvent(editor.tf, FocusEvent.FOCUS_LOST));
		assertEquals(List.of("typed"), heard);
		assertEquals("", editor.tf.getSelectedText());
	}

	@Test
	public void disablingTouchesOnlyTheFieldAndTheSizeIsFixed()
	{
		// Disabling reaches only tf, so the label and the editor itself stay enabled, and both
		// preferred and minimum size stay 340 by 45.
		editor.setEnabled(false);
		assertFalse(editor.tf.isEnabled());
		assertTrue(editor.label.isEnabled());
		assertTrue(editor.isEnabled());
		assertEquals(new Dimension(340, 45), editor.getPreferredSize());
		assertEquals(new Dimension(340, 45), editor.getMinimumSize());
	}
}
