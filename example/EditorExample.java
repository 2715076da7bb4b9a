import COM.elrorio.util.customizer.editor.JSColorDialog;
import COM.elrorio.util.customizer.editor.JSStringEditor;

import java.awt.Button;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Opens a frame with a JSStringEditor and a button that opens a JSColorDialog on the last color
 * reported. Each event the editors send is printed as one line.
 */
public class EditorExample
{
	static Color lastColor = Color.orange;

	public static void main(String[] args)
	{
		Frame frame = new Frame("Editor example");
		frame.setLayout(new FlowLayout());

		JSStringEditor editor = new JSStringEditor();
		editor.setLabel("Name");
		editor.setText("hello");
		editor.addPropertyChangeListener(e -> System.out.println("text: " + e.getNewValue()));
		frame.add(editor);

		Button colorButton = new Button("Color...");
		colorButton.addActionListener(a ->
		{
			JSColorDialog dialog = new JSColorDialog(frame);
			dialog.setCurrentColor(lastColor);
			dialog.addPropertyChangeListener(e ->
			{
				lastColor = (Color) e.getNewValue();
				System.out.println("color: " + lastColor.getRed() + "," + lastColor.getGreen() + "," + lastColor.getBlue());
			});
			dialog.show();
		});
		frame.add(colorButton);

		frame.addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent e)
			{
				System.exit(0);
			}
		});
		frame.setSize(480, 120);
		frame.setVisible(true);
	}
}
