package COM.elrorio.util.customizer;

import java.awt.TextField;

/**
 * One-line text field used by the customizer editors. The editors call only TextField's own
 * methods on it.
 */
public class CustomizerTextFieldEx extends TextField
{
}
