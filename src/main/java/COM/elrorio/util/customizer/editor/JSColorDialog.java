/*
 * Lets the user pick a color in three ways: from a list of named AWT colors, with three red, green
 * and blue scrollbars, or by typing channel values into text fields. A canvas shows the result.
 * All three inputs feed the shared currentColor field: each handler rebuilds it, repaints the
 * preview canvas and calls matchColor, so the list shows the named color or the custom entry.
 * Callers set the starting color with setCurrentColor before show, which records it as oldColor
 * and syncs every control. OK or Cancel then sends the chosen or restored color to registered
 * listeners and disposes the dialog, which is not modal.
 */
package COM.elrorio.util.customizer.editor;

import COM.elrorio.util.customizer.CustomizerTextFieldEx;

import java.awt.AWTEvent;
import java.awt.Button;
import java.awt.Canvas;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.Scrollbar;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ResourceBundle;
import java.util.Vector;

public class JSColorDialog extends Dialog
								implements ItemListener ,AdjustmentListener ,KeyListener, ActionListener
{
	// Instantiate the Resource Bundle
	private static ResourceBundle res = null;

	/**
	 * If the bundle cannot be loaded, res stays null and only a message is printed, even though
	 * the constructor reads every label from res.
	 */
	static
	{
		try
		{
			res = ResourceBundle.getBundle("COM.elrorio.util.customizer.editor.VJDesignTimeMsgs");
		}
		catch(Exception x)
		{
			System.out.println("Error getting resource bundle");
		}

	}

	/**
	 * Call setCurrentColor first so the controls start at that color. oldColor is captured here so
	 * Cancel can restore it. Scrollbar.setValue fires no AdjustmentEvent, so each text field is
	 * filled by hand next to its bar.
	 */
	public void show()
	{
	 	setSize(495, 185);
		oldColor = currentColor;
		dialogCanvas.setBackground(currentColor);

		redBar.setValue(currentColor.getRed());
   	redText.setText(Integer.toString(currentColor.getRed()));

		blueBar.setValue(currentColor.getBlue());
  	blueText.setText(Integer.toString(currentColor.getBlue()));

		greenBar.setValue(currentColor.getGreen());
  	greenText.setText(Integer.toString(currentColor.getGreen()));

		matchColor(currentColor);
		super.show();
	}

	public Color getCurrentColor()
	{
		return currentColor;
	}
	public void setCurrentColor(Color newCurrentColor)
	{
		currentColor = newCurrentColor;
	}
	/**
	 * The color being edited. Every input handler writes it and OK reads it; the constructor
	 * starts it at black.
	 */
	Color currentColor;
	/**
	 * Snapshot of currentColor taken in show and put back by Cancel.
	 */
	Color oldColor;
	DialogCanvas dialogCanvas;
	/**
	 * Preview swatch whose background is set to currentColor. paint adds a one-pixel gray border
	 * drawn at width-1 and height-1, so the right and bottom edges fall inside the bounds.
	 */
	static class DialogCanvas extends Canvas
	{
		private JSColorDialog owner;

		public DialogCanvas(JSColorDialog dialog)
		{
		owner = dialog;
		}
		public void paint(Graphics g)
		{
			super.paint(g);
			Rectangle rect = getBounds();
			g.setColor(Color.gray);
			g.drawRect(0, 0,rect.width-1, rect.height-1);
		}
	}
	/**
	 * Compares currentColor with the thirteen named Color constants in list order and selects the
	 * first equal entry. Color.equals compares RGB and alpha, so a slider mix of (0,0,255) still
	 * selects blue, and any other value selects custom.
	 */
	public void matchColor(Color color)
	{
		if(currentColor.equals(Color.black) == true)
		{
		dialogChoice.select(res.getString("black"));
		return;
		}
		if(currentColor.equals(Color.blue) == true)
		{
		dialogChoice.select(res.getString("blue"));
		return;
		}
		if(currentColor.equals(Color.cyan) == true)
		{
		dialogChoice.select(res.getString("cyan"));
		return;
		}
		if(currentColor.equals(Color.darkGray) == true)
		{
		dialogChoice.select(res.getString("darkGray"));
		return;
		}
		if(currentColor.equals(Color.gray) == true)
		{
		dialogChoice.select(res.getString("gray"));
		return;
		}
		if(currentColor.equals(Color.green) == true)
		{
		dialogChoice.select(res.getString("green"));
		return;
		}
		if(currentColor.equals(Color.lightGray) == true)
		{
		dialogChoice.select(res.getString("lightGray"));
		return;
		}
		if(currentColor.equals(Color.magenta) == true)
		{
		dialogChoice.select(res.getString("magenta"));
		return;
		}
		if(currentColor.equals(Color.orange) == true)
		{
		dialogChoice.select(res.getString("orange"));
		return;
		}
		if(currentColor.equals(Color.pink) == true)
		{
		dialogChoice.select(res.getString("pink"));
		return;
		}
		if(currentColor.equals(Color.red) == true)
		{
		dialogChoice.select(res.getString("red"));
		return;
		}
		if(currentColor.equals(Color.white) == true)
		{
		dialogChoice.select(res.getString("white"));
		return;
		}
		if(currentColor.equals(Color.yellow) == true)
		{
		dialogChoice.select(res.getString("yellow"));
		return;
		}
		dialogChoice.select(res.getString("custom"));
	}
	/**
	 * Builds a non-modal dialog with absolute positioning. List items are added in the same order
	 * matchColor tests them, with custom last.
	 */
	public JSColorDialog(Frame frame)
	{
	super(frame, res.getString("selectColor"), false);

	dialogPanel.setLayout(null);

	dialogChoice = new Choice();
	dialogChoice.addItemListener(this);
	dialogChoice.addItem(res.getString("black"));
	dialogChoice.addItem(res.getString("blue"));
	dialogChoice.addItem(res.getString("cyan"));
	dialogChoice.addItem(res.getString("darkGray"));
	dialogChoice.addItem(res.getString("gray"));
	dialogChoice.addItem(res.getString("green"));
	dialogChoice.addItem(res.getString("lightGray"));
	dialogChoice.addItem(res.getString("magenta"));
	dialogChoice.addItem(res.getString("orange"));
	dialogChoice.addItem(res.getString("pink"));
	dialogChoice.addItem(res.getString("red"));
	dialogChoice.addItem(res.getString("white"));
	dialogChoice.addItem(res.getString("yellow"));
	dialogChoice.addItem(res.getString("custom"));

	redText = new CustomizerTextFieldEx();
	redText.addKeyListener(this);
	blueText = new CustomizerTextFieldEx();
	blueText.addKeyListener(this);
	greenText = new CustomizerTextFieldEx();
	greenText.addKeyListener(this);

	redLabel = new Label(res.getString("red"));
	blueLabel = new Label(res.getString("blue"));
	greenLabel = new Label(res.getString("green"));

	// Each bar keeps the AWT default visible amount of 10, so with a maximum of 265 the highest
	// value a bar can reach is 265 - 10 = 255, the top of a color channel.
	redBar = new Scrollbar(Scrollbar.HORIZONTAL);
	redBar.setMinimum(0);
	redBar.setMaximum(265);
	redBar.setBackground(Color.red);
	redBar.addAdjustmentListener(this);
	blueBar = new Scrollbar(Scrollbar.HORIZONTAL);
	blueBar.setMinimum(0);
	blueBar.setMaximum(265);
	blueBar.setBackground(Color.blue);
	blueBar.addAdjustmentListener(this);
	greenBar = new Scrollbar(Scrollbar.HORIZONTAL);
	greenBar.setMinimum(0);
	greenBar.setMaximum(265);
	greenBar.setBackground(Color.green);
	greenBar.addAdjustmentListener(this);

	dialogCanvas = new DialogCanvas(this);

	btnOK = new Button(res.getString("ok"));
	btnOK.addActionListener(this);
	btnCancel = new Button(res.getString("cancel"));
	btnCancel.addActionListener(this);

	dialogPanel.add(dialogChoice);
	dialogPanel.add(redText);
	dialogPanel.add(blueText);
	dialogPanel.add(greenText);
	dialogPanel.add(redLabel);
	dialogPanel.add(blueLabel);
	dialogPanel.add(greenLabel);
	dialogPanel.add(redBar);
	dialogPanel.add(blueBar);
	dialogPanel.add(greenBar);
	dialogPanel.add(dialogCanvas);
	dialogPanel.add(btnOK);
	dialogPanel.add(btnCancel);
	add(dialogPanel);

	// Positions are fixed pixels inside the 495x185 dialog; the rightmost text field ends at 430 +
	// 50 = 480.
	dialogChoice.setBounds(10, 10, 85, 25);
	redLabel.setBounds(105, 10, 40, 20);
	redBar.setBounds(145, 10, 275, 20);
	redText.setBounds(430, 10, 50, 20);
	blueLabel.setBounds(105, 50, 40, 20);
	blueBar.setBounds(145, 50, 275, 20);
	blueText.setBounds(430, 50, 50, 20);
	greenLabel.setBounds(105, 90, 40, 20);
	greenBar.setBounds(145, 90, 275, 20);
	greenText.setBounds(430, 90, 50, 20);
	dialogCanvas.setBounds(10, 45, 85, 65);
	btnOK.setBounds(180, 130, 60, 25);
	btnCancel.setBounds(250, 130, 60, 25);

	currentColor = Color.black;
	dialogPanel.setVisible(true);
	setSize(495, 185);

	enableEvents(AWTEvent.ITEM_EVENT_MASK);
	}
	Panel dialogPanel = new Panel();
	Panel redPanel;
	Panel bluePanel;
	Panel greenPanel;
	Scrollbar redBar;
	Scrollbar blueBar;
	Scrollbar greenBar;
	Choice dialogChoice;
	CustomizerTextFieldEx redText;
	CustomizerTextFieldEx blueText;
	CustomizerTextFieldEx greenText;
	Label redLabel;
	Label blueLabel;
	Label greenLabel;
	Button btnOK;
	Button btnCancel;

	Vector listeners;

	/**
	 * Maps the selected entry back to its Color. Choosing custom matches none of the branches, so
	 * currentColor keeps its value and the bars and fields are just resynced to it.
	 */
	public void itemStateChanged(ItemEvent event)
	{
		if(event.getItem() == res.getString("black"))
			currentColor = Color.black;
		else if(event.getItem() == res.getString("blue"))
			currentColor = Color.blue;
		else if(event.getItem() == res.getString("cyan"))
			currentColor = Color.cyan;
		else if(event.getItem() == res.getString("darkGray"))
			currentColor = Color.darkGray;
		else if(event.getItem() == res.getString("gray"))
			currentColor = Color.gray;
		else if(event.getItem() == res.getString("green"))
			currentColor = Color.green;
		else if(event.getItem() == res.getString("lightGray"))
			currentColor = Color.lightGray;
		else if(event.getItem() == res.getString("magenta"))
			currentColor = Color.magenta;
		else if(event.getItem() == res.getString("orange"))
			currentColor = Color.orange;
		else if(event.getItem() == res.getString("pink"))
			currentColor = Color.pink;
		else if(event.getItem() == res.getString("red"))
			currentColor = Color.red;
		else if(event.getItem() == res.getString("white"))
			currentColor = Color.white;
		else if(event.getItem() == res.getString("yellow"))
			currentColor = Color.yellow;

			redBar.setValue(currentColor.getRed());
  		redText.setText(Integer.toString(currentColor.getRed()));

			blueBar.setValue(currentColor.getBlue());
  		blueText.setText(Integer.toString(currentColor.getBlue()));

			greenBar.setValue(currentColor.getGreen());
  		greenText.setText(Integer.toString(currentColor.getGreen()));

			dialogCanvas.setBackground(currentColor);

	    matchColor(currentColor);
	}

	/**
	 * A drag on one bar updates only that bar's text field. The color is then rebuilt from all
	 * three bars, passed to Color in red, green, blue order even though the rows are laid out red,
	 * blue, green.
	 */
	public void adjustmentValueChanged(AdjustmentEvent event)
	{
		if(event.getSource() == redBar)
			redText.setText(Integer.toString(redBar.getValue()));
		else if(event.getSource() == blueBar)
			blueText.setText(Integer.toString(blueBar.getValue()));
		else if(event.getSource() == greenBar)
			greenText.setText(Integer.toString(greenBar.getValue()));

		currentColor = new Color(redBar.getValue(), greenBar.getValue(), blueBar.getValue());
		dialogCanvas.setBackground(currentColor);
    matchColor(currentColor);
	}
	public void keyTyped(KeyEvent event)
	{
	}
	public void keyPressed(KeyEvent event)
	{
	}
	public void keyReleased(KeyEvent event)
	{
		// Values are applied only on Enter. Text that is not a decimal integer makes
		// Integer.valueOf throw NumberFormatException, which is caught, and the bar and color are
		// left unchanged.
		if(event.getKeyCode() == KeyEvent.VK_ENTER)
		{
			try
			{
			if(event.getSource() == redText)
			{
				// Out-of-range input is clamped by rewriting the field before it is parsed again:
				// 300 becomes 255 and -5 becomes 0, and the bar is then set to that value.
				if(Integer.valueOf(redText.getText()).intValue() < 0)
					redText.setText("0");
				else if (Integer.valueOf(redText.getText()).intValue() > 255)
					redText.setText("255");

				redBar.setValue(Integer.valueOf(redText.getText()).intValue());
			}
			else if (event.getSource() == blueText)
			{
				if(Integer.valueOf(blueText.getText()).intValue() < 0)
					blueText.setText("0");
				else if (Integer.valueOf(blueText.getText()).intValue() > 255)
					blueText.setText("255");

				blueBar.setValue(Integer.valueOf(blueText.getText()).intValue());
			}
			else if (event.getSource() == greenText)
			{
				if(Integer.valueOf(greenText.getText()).intValue() < 0)
					greenText.setText("0");
				else if (Integer.valueOf(greenText.getText()).intValue() > 255)
					greenText.setText("255");

				greenBar.setValue(Integer.valueOf(greenText.getText()).intValue());
			}
			}
			catch(NumberFormatException x)
			{
				return;
			}
	    // The color is rebuilt from all three bars, which hold the value last applied in each
	    // field, so text typed in another field without Enter is not used.
	    currentColor= new Color(redBar.getValue(), greenBar.getValue(), blueBar.getValue());
  	  dialogCanvas.setBackground(currentColor);
    	matchColor(currentColor);
		}
	}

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
	public void notifyPropertyChangeListeners(PropertyChangeEvent e)
	{
		// The listener vector is copied under the lock, so a listener that adds or removes
		// listeners during the loop does not disturb the iteration.
		Vector listenersCopy = null;
		synchronized (this)
		{
			if (listeners != null)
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
	/**
	 * Both buttons fire a PropertyChangeEvent with an empty property name, a null old value and
	 * the color as the new value, then dispose the dialog. Listeners get the chosen color on OK
	 * and the color from show time on Cancel.
	 */
	public void actionPerformed(ActionEvent event)
	{
		if(event.getSource() == btnOK)
		{
			processPropertyChangeEvent(new PropertyChangeEvent(this,"",null,currentColor));
			dispose();
	  	}
		if(event.getSource() == btnCancel)
		{
			currentColor = oldColor;
			processPropertyChangeEvent(new PropertyChangeEvent(this,"",null,currentColor));
			dispose();
		}
	}
}
