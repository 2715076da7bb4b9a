/*
 * A panel that pairs a label with one text field for editing a single string value. The text is
 * reported to registered PropertyChangeListeners when Enter is released in the field, and again
 * when the field loses focus. Each report is an event with an empty property name, a null old
 * value and the text as the new value. Gaining focus selects all the text, and losing focus clears
 * the selection.
 */
package COM.elrorio.util.customizer.editor;

import COM.elrorio.util.customizer.CustomizerTextFieldEx;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Vector;

public class JSStringEditor extends Panel
							        implements KeyListener, FocusListener
{
	CustomizerTextFieldEx tf;
	Label label;

	public JSStringEditor()
	{
		setLayout(null);

		tf = new CustomizerTextFieldEx();
		tf.addKeyListener(this);
		tf.addFocusListener(this);

		label = new Label();

		add(tf);
		tf.setBounds(235,10,100,25);
		add(label);
		label.setBounds(5,10,225,25);

		setBackground(Color.lightGray);
		// Enable focus events
		enableEvents(AWTEvent.FOCUS_EVENT_MASK);
		setVisible(true);
	}

	public String getText()
	{
		return tf.getText();
	}
	public void setText(String text)
	{
		tf.setText(text);
	}
	public void setLabel(String text)
	{
		label.setText(text);
	}
	/**
	 * Only the text field is enabled or disabled; the panel and label keep their state.
	 */
	public void setEnabled(boolean status)
	{
		tf.setEnabled(status);
	}
	public void keyPressed(KeyEvent event)
	{
	}
	public void keyTyped(KeyEvent event)
	{
	}
	public void keyReleased(KeyEvent event)
	{
		if(event.getKeyCode() == KeyEvent.VK_ENTER)
		{
			// Selecting all after Enter lets the next keystroke replace the committed value.
			processPropertyChangeEvent(new PropertyChangeEvent(this,"",null,getText()));
			tf.selectAll();
		}
	}
	public void focusGained(FocusEvent event)
	{
		if(event.getSource() == tf)
  	  tf.selectAll();
	}
	public void focusLost(FocusEvent event)
	{
		if(event.getSource() == tf)
		{
			processPropertyChangeEvent(new PropertyChangeEvent(this,"",null,getText()));
			tf.select(0,0);
		}
	}

	Vector listeners;

	// This method adds a PropertyChangeListener to the component.
	public void addPropertyChangeListener (PropertyChangeListener l)
	{
	 		if (listeners == null)
	 	   	listeners = new Vector();

	  	listeners.addElement (l);
	}

	// This method removes a PropertyChangeListener from the component.
	public void removePropertyChangeListener (PropertyChangeListener l)
	{
		if (listeners != null)
	  	listeners.removeElement (l);
	}

	// This method fires a PropertyChangeEvent.
	protected void processPropertyChangeEvent (PropertyChangeEvent e)
	{
		notifyPropertyChangeListeners(e);
	}

	// This method notifies all registered PropertyChangeListeners.
	protected void notifyPropertyChangeListeners(PropertyChangeEvent e)
	{
		Vector listenersCopy = null;

		if (listeners != null)
		{
			synchronized (this)
			{
				// Listeners are notified from a copy, so one that removes itself during
				// propagation does not shift the loop.
				listenersCopy = (Vector) listeners.clone();
			}

			if (listenersCopy != null)
			{
				for (int i = 0; i < listenersCopy.size(); i++)
				{
					PropertyChangeListener listener = (PropertyChangeListener) listenersCopy.elementAt(i);
					listener.propertyChange( e);
				}
			}
		}
	}
	/**
	 * The fixed 340x45 size fits the text field, whose right edge is at 235 + 100 = 335 and bottom
	 * at 10 + 25 = 35.
	 */
	public Dimension getMinimumSize()
	{
		return getPreferredSize();
	}
	public Dimension getPreferredSize()
	{
		return new Dimension(340,45);
	}
}
