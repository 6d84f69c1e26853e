/*
 * A table cell editor built on a JTextField whose document caps inserted text at the field's
 * character length and, for multibyte database encodings, at its octet length, then applies the
 * field's case shift. Every insert or removal clears the form's message unless the
 * setTextProgramatically flag is raised, which setValue, cut, copy and paste do around their
 * calls. Navigation keys, the context-menu key and popup clicks are passed on to the form rather
 * than handled by the text field.
 */
package hr.fer.zpm.app.standalone.gui.form;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.common.Utilities;
import hr.fer.zpm.db.app.standalone.ConnectionManager;
import hr.fer.zpm.db.util.DbManager;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.sql.Connection;

import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Editor celije tablice temeljen na JTextField-u, s ogranicenjem duljine
 * unosa i promjenom velicine slova.
 */

public class TextFieldCellEditor extends GridCellEditor {

    // pretvaranje slova: 1 u velika, -1 u mala
    private final int shift;

    // kada aplikacija sama mijenja tekst u polju, poruka forme se ne brise
    private boolean setTextProgramatically = false;

    /**
     * The JTextField given to super is replaced by an EditorTextField, so the alignment, document
     * and border below must be set after that assignment or they would land on the discarded
     * field.
     */
    public TextFieldCellEditor(FormField ff) {
        super(ff, new JTextField());

        editorComponent = new EditorTextField();
        shift = ff.getWrapperField().getShift();
        ((JTextField)editorComponent).setHorizontalAlignment(ff.getDefaultAlignment());
        ((JTextField)editorComponent).setDocument(new EditorDocument());
        if (GUIApplicationContext.getGuiVersion() == 2) {
            ((JTextField)editorComponent).setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));
        }
    }

    /**
     * The field initializers resolve the connection and its encoding once, when the document is
     * built: the wrapper's connection if a wrapper exists, otherwise the default connection.
     */
    class EditorDocument extends PlainDocument {

        Connection connection =
                ff.getWrapperField().getWrapper() == null ?
                DbManager.getDefaultConnection() : ff.getWrapperField().getWrapper().getConnection();
        String encoding = ConnectionManager.getDatabaseEncoding(connection);
        boolean isMultiByte = Utilities.isMultiByteEncoding(encoding);

        /**
         * Measures the whole current text of the editor, so the limit applies to the full cell
         * content, not just the inserted piece.
         */
        protected int getCurrentCharLength() {
            return ((JTextField) editorComponent).getText().length();
        }

        protected int getCurrentOctetLength() {
            return Utilities.getOctetLength(((JTextField) editorComponent).getText(), encoding);
        }

        /**
         * Worked example: with a limit of 10 and 8 characters present, inserting "abcd" leaves
         * room for 2, so only "ab" goes on to the octet check.
         */
        public void insertString(int offs, String str, AttributeSet attr)
                throws BadLocationException {
            // check length
            int charLengthMax = ff.getWrapperField().getCharLength();
            String approvedSubstring = "";
            if (form.getFsaState() != FSA.QUERY_STARTED && charLengthMax > 0) {
                // character check
                int currentCharLength = getCurrentCharLength();
                int remainingCharSpace = Math.max(0, charLengthMax - currentCharLength);
                // Characters beyond the configured maximum are dropped silently rather than
                // rejecting the whole insert; a maximum of 0 or less means no limit, as does FSA
                // QUERY_STARTED.
                if (remainingCharSpace >= str.length()) {
                    approvedSubstring = str;
                } else if (remainingCharSpace > 0) {
                    approvedSubstring = str.substring(0, remainingCharSpace);
                }
                // octet check
                if (isMultiByte && approvedSubstring.length() > 0) {
                    // An octet limit of 0 or less skips this check and keeps the character-trimmed
                    // text.
                    int octetLengthMax = ff.getWrapperField().getOctetLength();
                    if (octetLengthMax > 0) {
                        int currentOctetLength = getCurrentOctetLength();
                        int remainingOctetSpace = Math.max(0, octetLengthMax - currentOctetLength);
                        int insertedStringOctetLength = Utilities.getOctetLength(approvedSubstring, encoding);

                        // The whole substring fits unless its octets exceed the room left; only
                        // then is it rebuilt character by character.
                        if (remainingOctetSpace < insertedStringOctetLength) {
                            StringBuffer sb = new StringBuffer(approvedSubstring.length());
                            int consumedOctets = 0;
                            // Each character is kept only if it still fits. With 1 octet left, a
                            // 1-octet 'a' is kept and a following 2-octet character is dropped,
                            // but later characters are still tested, so a narrower one after a
                            // skipped wide one can be kept.
                            for (int i = 0; i < approvedSubstring.length(); i++) {
                                String s = approvedSubstring.substring(i, i + 1);
                                int lengthOfChar = Utilities.getOctetLength(s, encoding);
                                if (remainingOctetSpace - consumedOctets >= lengthOfChar) {
                                    sb.append(s);
                                    consumedOctets += lengthOfChar;
                                }
                            }
                            approvedSubstring = sb.toString();
                        }
                    }

                }
            } else {
                approvedSubstring = str;
            }

      // When nothing is approved, the document is left unchanged, yet the message below may still
      // be cleared.
      if (approvedSubstring.length() > 0) {
                super.insertString(offs, changeCase(approvedSubstring), attr);
            }
            // poruka, ako smije brisati poruku
            if (form.shouldClearMessage() && !setTextProgramatically) {
                form.clearMessage();
            }
        }

        public void remove(int offs, int len) throws BadLocationException {
            super.remove(offs, len);
            // poruka, ako smije brisati poruku
            if (form.shouldClearMessage() && !setTextProgramatically) {
                form.clearMessage();
            }
        }

        /**
         * Shift 1 maps to upper case and -1 to lower case; any other value leaves the text
         * unchanged.
         */
        private String changeCase(String str) {
            if (shift == 1) {
                return str.toUpperCase();
            }
            else if (shift == -1) {
                return str.toLowerCase();
            }
            return str;
        }

    }

    /**
     * These five keys are what EditorTextField sends to the form on key press instead of letting
     * the text field process them.
     */
    protected boolean isHandlingKey(KeyEvent key) {
        int keycode = key.getKeyCode();
        return (keycode == KeyEvent.VK_UP) || (keycode == KeyEvent.VK_DOWN) || (keycode == KeyEvent.VK_ENTER)
                || (keycode == KeyEvent.VK_TAB) || (keycode == KeyEvent.VK_ESCAPE);
    }

    class EditorTextField extends JTextField {


        protected void processKeyEvent(KeyEvent key) {
            key.getKeyCode();
            // The context-menu key opens the form's mouse action at the field's right edge (x =
            // width, y = 0); the event then continues through the checks below.
            if ((key.getID() == KeyEvent.KEY_PRESSED) && (key.getKeyCode() == KeyEvent.VK_CONTEXT_MENU)) {
                form.actionByMouse(ff, this, getWidth(), 0);
            }
            if ( (key.getID() == KeyEvent.KEY_PRESSED) && isHandlingKey(key)) {
                form.handleEditorKeyEvent(key);
            } else {
                super.processKeyEvent(key);
            }

        }

        /**
         * A popup trigger goes only to the form; any other mouse event is processed normally, and
         * a press also marks the form as last focused and moves focus to this field.
         */
        protected void processMouseEvent(MouseEvent e) {
            if (e.isPopupTrigger()) {
                form.actionByMouse(ff, this, e.getX(), e.getY());
            } else {
                super.processMouseEvent(e);
                if (e.getID() == MouseEvent.MOUSE_PRESSED) {
                    form.setLastFocusedComponent();
                    requestFocus();
                }
            }
        }
    }

    /**
     * null becomes an empty string; the flag stops the document's remove and insert from clearing
     * the form message while the value is set.
     */
    public void setValue(Object x) {
        String val = "";
        if (x != null) {
            val = x.toString();
        }
        setTextProgramatically = true;
        ((JTextField) editorComponent).setText(val);
        setTextProgramatically = false;

    }

    public Object getCellEditorValue() {
        return ((JTextField)editorComponent).getText();
    }

    /**
     * Selects the text only when a non-null argument is given.
     */
    protected void selectAll(Object e) {
        if (e != null) {
            ((JTextField) editorComponent).selectAll();
        }
    }

    /**
     * The flag is held for the duration of each clipboard operation, so its edits do not clear the
     * form message.
     */
    public void cut() {
        setTextProgramatically = true;
        ((JTextField) editorComponent).cut();
        setTextProgramatically = false;
    }
    public void copy() {
        setTextProgramatically = true;
        ((JTextField) editorComponent).copy();
        setTextProgramatically = false;
    }

    public void paste() {
        setTextProgramatically = true;
        ((JTextField) editorComponent).paste();
        setTextProgramatically = false;
    }
}
