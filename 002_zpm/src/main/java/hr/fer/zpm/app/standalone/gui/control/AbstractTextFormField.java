package hr.fer.zpm.app.standalone.gui.control;

import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.common.Utilities;
import hr.fer.zpm.db.app.standalone.ConnectionManager;
import hr.fer.zpm.db.wrapper.WrapperFieldParserException;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;
import javax.swing.text.PlainDocument;

import org.apache.log4j.Logger;

/**
 * Zajednicka apstraktna super nasljednica za tekstualne komponente forme.
 */
public abstract class AbstractTextFormField extends AbstractFormField {

	/**
	 * zastavica koja oznacava da se sadrzaj komponente postavlja programski
	 */
	protected boolean setTextProgramatically = false;

	/**
	 * fokus listener koji se dodjeljuje komponeti
	 */
	protected FocusListener textFocusListener;
	
	private static Logger unhLogger = Logger.getLogger("UNHANDEXC_LOGGER");
	
	/**
	 * Konstruktor tekstualnog polja forme.
	 */
	public AbstractTextFormField(String name, String preLab, String postLab,
			int formRow, int formColumn, int formFieldCharWidth,
			int formFieldCharHeight, int formPreLabelRow,
			int formPreLabelColumn, int formPostLabelRow,
			int formPostLabelColumn, ClassicForm form) {
		
		super(name, preLab, postLab, formRow, formColumn, formFieldCharWidth,
				formFieldCharHeight, formPreLabelRow, formPreLabelColumn,
				formPostLabelRow, formPostLabelColumn, form);

		/*
		 * pri dobivanju fokusa sadrzaj se selektira za edit, vraca se
		 * zapamcena selekcija ili se selekcija ponistava
		 */
		textFocusListener = new FocusListener() {
			public void focusGained(FocusEvent e) {
				if (activeForEdit) {
					/* komponenta se treba selektirati za edit mode */
					selectAll();
				} else {
					if (shoudRestoreSelection) {
						/* vraca se zapamcena selekcija */
						restoreSelection();
					} else {
						deselect();
					}
				}
			}

			public void focusLost(FocusEvent e) {
				deselect();
			}
		};

	}

	/**
	 * {@inheritDoc}
	 */
	public void setFormFieldValue() {

		// The flag is raised before the document changes so FormDocument accepts the text without
		// length checks even when the field is not in edit mode.
		setTextProgramatically = true;

		if (!wrapperField.isNull()) {
			fireFormFieldValueChanged(wrapperField.getFormatted());
		} else {
			fireFormFieldValueChanged(null);
		}

		((JTextComponent) valueComponent).setText(wrapperField.getFormatted());
		((JTextComponent) valueComponent).setCaretPosition(0);
		setTextProgramatically = false;
	}

	/**
	 * {@inheritDoc}
	 * Tekst komponente se parsira i pohranjuje u wrapperField.
	 */
	public void getFormFieldValue() throws WrapperFieldParserException {
		wrapperField.setValue(wrapperField.parse(((JTextComponent) valueComponent).getText()));
	}

	public void setRawValue(Object value) {

		if (value != null) {
			// The flag is set only around setText so the document skips the length limits while
			// the raw value is written.
			setTextProgramatically = true;
			((JTextComponent) valueComponent).setText(value.toString());
			setTextProgramatically = false;
			fireFormFieldValueChanged(value.toString());
		} else {
			setTextProgramatically = true;
			((JTextComponent) valueComponent).setText("");
			setTextProgramatically = false;
			fireFormFieldValueChanged(null);
		}
	}

	public Object getRawValue() {
		return ((JTextComponent) valueComponent).getText();
	}

	public String getQbeString() {
		return "";
	}

	/** general method that handles contextually dependant parsers of input fields */
	public void parseValueInput() throws WrapperFieldParserException {
		// A field holding only whitespace counts as clear and is stored as null, not parsed.
		if (!isClear()) {
			getFormFieldValue();
			setFormFieldValue();
		} else {
			wrapperField.setNull();
			setFormFieldValue();
		}
	}
	
	/**
	 * {@inheritDoc}
	 * <p>
	 * Pozadina komponente postavlja se prema tome je li komponenta aktivna
	 * za edit.
	 * </p>
	 */
    public void activate(int toolTipKey) {

		if (activeForEdit) {
	        valueComponent.setBackground(getActiveColor());
		}
		else {
	        valueComponent.setBackground(UIManager.getColor("FormField.inactiveBackground"));
		}
        
        super.activate(toolTipKey);
    }

	/**
	 * {@inheritDoc}
	 */
	public void clear() {
		if (!((JTextComponent) valueComponent).getText().equals("")){
			((JTextComponent) valueComponent).setText("");
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isClear() {
		return ((JTextComponent) valueComponent).getText().trim().equals("");
	}

	/**
	 * {@inheritDoc}
	 * <p>
	 * Postavlja dokument koji pretvara unos u velika ili mala slova.
	 * </p>
	 */
	public void setCaseControl() {
		// Shift 1 forces upper case and -1 lower case; any other value keeps the current document
		// unchanged.
		if (wrapperField.getShift() == 1) {
			((JTextComponent) valueComponent).setDocument(new UpperCaseDocument());
		} else if (wrapperField.getShift() == -1) {
			((JTextComponent) valueComponent).setDocument(new LowerCaseDocument());
		}
	}
	
	public boolean supportsCut() {
		return true;
	}

	public boolean supportsCopy() {
		return true;
	}
	
	public boolean supportsPaste() {
		return true;
	}
	
	public void cut() {
		((JTextComponent) valueComponent).cut();
	}

	public void copy() {
		((JTextComponent) valueComponent).copy();
	}

	public void paste() {
		((JTextComponent) valueComponent).paste();
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void selectAll() {
		((JTextComponent) valueComponent).selectAll();
	}

	/**
	 * {@inheritDoc}
	 */
	public void deselect() {
		((JTextComponent) valueComponent).select(0, 0);
	}

	int selectionStart = 0;
	int selectionEnd = 0;
	/**
	 * Set when a selection is saved and reset when it is restored, so a saved selection comes back
	 * on only one focus gain.
	 */
	boolean shoudRestoreSelection = false;
	
	/**
	 * Pamti trenutnu selekciju kako bi se vratila pri sljedecem dobivanju
	 * fokusa.
	 */
	public void saveSelectionForRestore() {
		selectionStart = ((JTextComponent) valueComponent).getSelectionStart();
		selectionEnd = ((JTextComponent) valueComponent).getSelectionEnd();
		shoudRestoreSelection = true;
	}
	
	/**
	 * Vraca zapamcenu selekciju.
	 */
	public void restoreSelection() {
		((JTextComponent) valueComponent).select(selectionStart, selectionEnd);
		shoudRestoreSelection = false;
	}
	
	protected boolean exceedsFieldLength() {
		return false;
	}

	protected int getCurrentCharLength(){
		return 0;
	}

	protected int getCurrentOctetLength(){
		return 0;
	}
	
	/**
	 * Dokument tekstualne komponente koji ogranicava unos na duljinu polja.
	 */
	class FormDocument extends PlainDocument {

		/**
		 * Default kostruktor.
		 */
		 public FormDocument() {
			 super();		
		}

		/**
		 * Umece tekst skracen tako da stane u preostali broj znakova i okteta
		 * polja.
		 */
		public void insertString(int offset, String text, AttributeSet attributes)
				throws BadLocationException {

			// Text changes are accepted only in edit mode or when set from code, which makes the
			// field read-only for typing in other states.
			if (activeForEdit || setTextProgramatically) {

				String approvedSubstring = "";
				int charLengthMax = wrapperField.getCharLength();
				
				// Query entry (QUERY_STARTED), text set from code and fields with no positive character
				// limit skip the length check.
				if (form.getFsaState() == FSA.QUERY_STARTED || setTextProgramatically || charLengthMax <= 0) {

					approvedSubstring = text;

				} else {

					int currentCharLength = getCurrentCharLength();
					// Remaining space is floored at zero; e.g. a limit of 10 with 8 used keeps
					// only the first 2 characters of a 5-character paste.
					int remainingCharSpace = Math.max(0, charLengthMax - currentCharLength);

					if (remainingCharSpace >= text.length()) {

						approvedSubstring = text;

					} else if (remainingCharSpace > 0){

						approvedSubstring = text.substring(0, remainingCharSpace);

					}

					/* kod visebajtnog kodiranja provjerava se i broj okteta */
					String encoding = ConnectionManager.getDatabaseEncoding(wrapperField.getWrapper().getConnection());
					// In multi-byte encodings the character limit is not enough, so the text is
					// also cut to the column's octet limit.
					if (Utilities.isMultiByteEncoding(encoding)) {
						if (approvedSubstring.length() > 0) {
							int octetLengthMax = wrapperField.getOctetLength();
							if (octetLengthMax > 0) {
								int currentOctetLength = getCurrentOctetLength();
								int remainingOctetSpace = Math.max(0, octetLengthMax - currentOctetLength);		
								int insertedStringOctetLength = Utilities.getOctetLength(approvedSubstring, encoding);
								if (remainingOctetSpace < insertedStringOctetLength) {
									StringBuffer sb = new StringBuffer(approvedSubstring.length());
									int consumedOctets = 0;
									// Characters are added one at a time until the next one no
									// longer fits; e.g. with 3 octets left and 2-octet characters
									// only one is kept.
									for (int i = 0; i < approvedSubstring.length(); i++){
										String s = approvedSubstring.substring(i, i+1);
										int lengthOfChar = Utilities.getOctetLength(s, encoding);
										if (remainingOctetSpace - consumedOctets >= lengthOfChar){
											sb.append(s);
											consumedOctets += lengthOfChar;							
										} else {
											break;
										}
									}
									approvedSubstring = sb.toString();	
								}
							}
						}
					}
				}

				if(approvedSubstring.length() > 0){
					super.insertString(offset, approvedSubstring, attributes);

					// The form message is cleared only for typing by the user, not for values set
					// from code.
					if (activeForEdit && !setTextProgramatically) {
						form.clearMessage();
					}

					/* 
					 * kod prelamanja rijeci potrebno je osvjeziti prikaz
					 */
					if (valueComponent instanceof JTextArea &&
							((JTextArea) valueComponent).getLineWrap() &&
							((JTextArea) valueComponent).getWrapStyleWord()) {
						valueComponent.repaint();
					}
									
				}
			}
		}

		/**
		 * {@inheritDoc}
		 */
		public void remove(int offset, int length) throws BadLocationException {

			if (activeForEdit || setTextProgramatically) {
				
				super.remove(offset, length);
				
				if (activeForEdit && !setTextProgramatically) {
					form.clearMessage();
				}
				
				/* 
				 * kod prelamanja rijeci potrebno je osvjeziti prikaz
				 */
				if (valueComponent instanceof JTextArea &&
						((JTextArea) valueComponent).getLineWrap() &&
						((JTextArea) valueComponent).getWrapStyleWord()) {
					valueComponent.repaint();
				}
			}
		}

	}

	/**
	 * Dokument koji unos pretvara u velika slova.
	 */
	class UpperCaseDocument extends FormDocument {

		/**
		 * {@inheritDoc}
		 */
		public void insertString(int offset, String text, AttributeSet attributes) throws BadLocationException {

			if (wrapperField.getShift() == 1) {
				
				// Text is inserted only while the shift is still 1, so a later change to the shift
				// blocks all input.
				super.insertString(offset, text.toUpperCase(), attributes);
				
			}
		}
	}

	/**
	 * Dokument koji unos pretvara u mala slova.
	 */
	class LowerCaseDocument extends FormDocument {

		/**
		 * {@inheritDoc}
		 */
		public void insertString(int offset, String text, AttributeSet attributes) throws BadLocationException {

			if (wrapperField.getShift() == -1) {
				super.insertString(offset, text.toLowerCase(), attributes);
			}
		}
	}

    public String toString() {
    	return super.toString() + " " + ((JTextComponent) valueComponent).getText();
    }

}
