/*
 * JUnit tests drive a JSColorDialog with synthetic AWT events, then check that the current color,
 * preview canvas, three scrollbars, three text fields and named-color choice all agree. Every test
 * calls open, which sets the color, records each reported value into heard and shows the dialog.
 * close disposes the dialog and frame after each test.
 */
package COM.elrorio.util.customizer.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Scrollbar;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;

public class JSColorDialogTest
{
	Frame frame = new Frame();
	JSColorDialog dialog = new JSColorDialog(frame);
	List<Object> heard = new ArrayList<Object>();

	@After
	public void close()
	{
		dialog.dispose();
		frame.dispose();
	}

	/**
	 * The color is set before show because show refreshes the controls from it.
	 */
	void open(Color color)
	{
		dialog.setCurrentColor(color);
		dialog.addPropertyChangeListener(e -> heard.add(e.getNewValue()));
		dialog.show();
	}

	void pick(int index)
	{
		// Sends a SELECTED item event carrying the label at index. The tests expect index 2 to be
		// Cyan, 10 Red and 13 Custom.
		dialog.dialogChoice.dispatchEvent(new ItemEvent(dialog.dialogChoice, ItemEvent.ITEM_STATE_CHANGED,
			dialog.dialogChoice.getItem(index), ItemEvent.SELECTED));
	}

	void drag(Scrollbar bar, int value)
	{
		// The value is set before the TRACK event, so a handler that rebuilds the color from all
		// bars already sees it.
		bar.setValue(value);
		bar.dispatchEvent(new AdjustmentEvent(bar, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.TRACK, value));
	}

	void type(TextField field, String text)
	{
		field.setText(text);
		// Calls the key listeners directly with an Enter release, the key that commits a typed
		// value.
		KeyEvent enter = new KeyEvent(field, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_ENTER, '\n');
		for (KeyListener l : field.getKeyListeners())
			l.keyReleased(enter);
	}

	void press(Button button)
	{
		button.dispatchEvent(new ActionEvent(button, ActionEvent.ACTION_PERFORMED, button.getLabel()));
	}

	void assertShows(Color color, String item)
	{
		assertEquals(color, dialog.getCurrentColor());
		assertEquals(color, dialog.dialogCanvas.getBackground());
		assertEquals(color.getRed(), dialog.redBar.getValue());
		assertEquals(color.getGreen(), dialog.greenBar.getValue());
		assertEquals(color.getBlue(), dialog.blueBar.getValue());
		assertEquals(Integer.toString(color.getRed()), dialog.redText.getText());
		assertEquals(Integer.toString(color.getGreen()), dialog.greenText.getText());
		assertEquals(Integer.toString(color.getBlue()), dialog.blueText.getText());
		assertEquals(item, dialog.dialogChoice.getSelectedItem());
	}

	@Test
	public void showDisplaysTheColorSetBeforeIt()
	{
		open(new Color(10, 20, 30));
		assertShows(new Color(10, 20, 30), "Custom");
		// A second show must refresh every control, and pink matches a named entry, so the choice
		// leaves Custom.
		dialog.setCurrentColor(Color.pink);
		dialog.show();
		assertShows(Color.pink, "Pink");
	}

	@Test
	public void pickingANamedColorSetsItAndCustomKeepsTheColor()
	{
		open(new Color(10, 20, 30));
		pick(2);
		assertShows(Color.cyan, "Cyan");
		// Red 7 turns cyan (0,255,255) into the unnamed (7,255,255), and picking Custom must keep
		// that color rather than reset it.
		drag(dialog.redBar, 7);
		pick(13);
		assertShows(new Color(7, 255, 255), "Custom");
	}

	@Test
	public void draggingABarRebuildsTheColorFromAllBars()
	{
		open(new Color(255, 100, 0));
		// Green 200 turns (255,100,0) into (255,200,0), which equals Color.orange, so the choice
		// follows to Orange.
		drag(dialog.greenBar, 200);
		assertShows(Color.orange, "Orange");
		drag(dialog.blueBar, 5);
		assertShows(new Color(255, 200, 5), "Custom");
	}

	@Test
	public void typedValuesAreClampedAndTheColorRebuiltFromAllFields()
	{
		open(new Color(1, 2, 3));
		// 300 is clamped down to 255, and -5 below is clamped up to 0.
		type(dialog.redText, "300");
		assertShows(new Color(255, 2, 3), "Custom");
		type(dialog.greenText, "-5");
		assertShows(new Color(255, 0, 3), "Custom");
		type(dialog.blueText, "255");
		assertShows(Color.magenta, "Magenta");
		// The blue text changes without Enter, so nothing happens yet, and the unparseable red
		// entry leaves the color and red bar as they were.
		dialog.blueText.setText("300");
		type(dialog.redText, "abc");
		assertEquals(Color.magenta, dialog.getCurrentColor());
		assertEquals(255, dialog.redBar.getValue());
		// Committing green rebuilds the color from all three fields, clamping the pending blue
		// 300, which gives (255,9,255).
		type(dialog.greenText, "9");
		assertEquals(new Color(255, 9, 255), dialog.getCurrentColor());
		assertEquals(new Color(255, 9, 255), dialog.dialogCanvas.getBackground());
	}

	@Test
	public void okSendsTheChosenColorAndCloses()
	{
		open(Color.black);
		pick(10);
		press(dialog.btnOK);
		assertEquals(List.of(Color.red), heard);
		assertFalse(dialog.isDisplayable());
	}

	@Test
	public void cancelSendsTheColorShownWithAfterChanges()
	{
		open(Color.yellow);
		// Cancel reports yellow, the color given at open, and drops the later pick and typed red.
		pick(1);
		type(dialog.redText, "40");
		press(dialog.btnCancel);
		assertEquals(List.of(Color.yellow), heard);
		assertFalse(dialog.isDisplayable());
	}

	@Test
	public void aRemovedListenerHearsNothing()
	{
		List<Object> removed = new ArrayList<Object>();
		PropertyChangeListener listener = e -> removed.add(e.getNewValue());
		dialog.addPropertyChangeListener(listener);
		// This listener is registered before open, beside heard. After its removal only heard
		// receives white.
		open(Color.white);
		dialog.removePropertyChangeListener(listener);
		press(dialog.btnOK);
		assertTrue(removed.isEmpty());
		assertEquals(List.of(Color.white), heard);
	}
}
