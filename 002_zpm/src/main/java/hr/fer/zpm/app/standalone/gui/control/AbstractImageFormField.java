package hr.fer.zpm.app.standalone.gui.control;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.util.FileImageChooser;
import hr.fer.zpm.common.Base64;
import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.db.wrapper.LongvarbinaryField;
import hr.fer.zpm.db.wrapper.QBEParserException;
import hr.fer.zpm.db.wrapper.WrapperFieldParserException;

import java.awt.Component;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.table.TableCellEditor;

/**
 * Zajednicka apstraktna super klasa za sve komponente forme koje predstavljaju
 * prikaz slika.
 */
public abstract class AbstractImageFormField extends AbstractFormField {

	/* tekst u tool-tipu za spremanje slike */
	protected static final String TOOLTIP_SAVE_PICTURE = "Dvostruki klik aktivira spremanje slike u datoteku";

	/* tekst u tool-tipu za ucitavanje slike */
	protected static final String TOOLTIP_LOAD_PICTURE = "Dvostruki klik aktivira u\u010ditavanje slike iz datoteke";

	/* zastavica koja oznacava stanje: ima li komponenta fokus ili ne */
	protected boolean hasFoc = false;

	/* fokus listener koji se dodjeljuje komponeti */
	protected FocusListener imageFocusListener;

	/* ImageIcon komponente */
	protected ImageIcon imageIcon = null;

	/** QBE parser */
	protected QbeParser parser;

	/**
	 * Konstruktor polja forme sa slikom.
	 */
	public AbstractImageFormField(String name, String preLab, String postLab,
			int formRow, int formColumn, int formFieldCharWidth,
			int formFieldCharHeight, int formPreLabelRow,
			int formPreLabelColumn, int formPostLabelRow,
			int formPostLabelColumn, ClassicForm form) {

		super(name, preLab, postLab, formRow, formColumn, formFieldCharWidth,
				formFieldCharHeight, formPreLabelRow, formPreLabelColumn,
				formPostLabelRow, formPostLabelColumn, form);

		// The keys are the form states passed to activate: update and insert offer loading, data
		// offers saving.
		addToolTip(FSA.UPDATE_STARTED, TOOLTIP_LOAD_PICTURE);
		addToolTip(FSA.INSERT_STARTED, TOOLTIP_LOAD_PICTURE);
		addToolTip(FSA.DATA, TOOLTIP_SAVE_PICTURE);

		parser = new QbeParser();

		/* pri promjeni fokusa biljezi se stanje i osvjezava panel */
		imageFocusListener = new FocusListener() {
			public void focusGained(FocusEvent e) {
				hasFoc = true;
				repaintPanel();
			}

			public void focusLost(FocusEvent e) {
				hasFoc = false;
				repaintPanel();
			}
		};
	}

	/**
	 * {@inheritDoc}
	 */
	public void setFormFieldValue() {
		// A null value goes through clear(), so imageIcon is reset and the panel repainted only
		// when an icon was actually shown.
		if (wrapperField.isNull()) {
			clear();
		} else {
			// The cast assumes every image field wraps a LongvarbinaryField; any other wrapper
			// type fails here with a ClassCastException.
			imageIcon = ((LongvarbinaryField) wrapperField).getImageIcon();
			repaintPanel();
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public void getFormFieldValue() throws WrapperFieldParserException {
		/* ImageField ne pohranjuje sadrzaj komponente u wrapperField */
	}

	public void setRawValue(Object value) {
		throw new Error("setRawValue na ImageFormFieldu zasad nije podrzano!");
	}

	public Object getRawValue() {
		throw new Error("getRawValue na ImageFormFieldu zasad nije podrzano!");
	}

	public String getQbeString() {
		return parser.getString();
	}

	/** {@inheritDoc} */
	public void parseValueQuery() throws QBEParserException {
		wrapperField.setQbeString(getQbeString());
		wrapperField.fieldCondParse();
	}

	/**
	 * {@inheritDoc}
	 * <p>
	 * QBE parser se vraca na pocetno stanje.
	 * </p>
	 */
	public void activate(int toolTipKey) {
		// The query text is reset before the parent activates the field, so each new activation
		// starts with an empty comparison operator.
		parser.clear();
		repaintPanel();
		super.activate(toolTipKey);
	}

	/**
	 * {@inheritDoc}
	 * <p>
	 * Uklanja prikazanu sliku ako postoji.
	 * </p>
	 */
	public void clear() {
		if (imageIcon != null) {
			imageIcon = null;
			repaintPanel();
		}
	}

	/**
	 * {@inheritDoc}
	 * <p>
	 * Komponenta je prazna ako ne sadrzi sliku.
	 * </p>
	 */
	public boolean isClear() {
		if (imageIcon == null) {
			return true;
		}
		return false;
	}

	/**
	 * Osvjezava prikaz komponente.
	 */
	private void repaintPanel() {
		formComponent.invalidate();
		formComponent.validate();
		formComponent.repaint();
	}

	/**
	 * {@inheritDoc}
	 * <p>
	 * U stanju unosa upita BACKSPACE brise zadnji znak upita, a znakovi
	 * usporedbe se dodaju upitu. U stanjima INSERT_STARTED i UPDATE_STARTED brise se slika.
	 * </p>
	 */
	protected void performSpecialAction(KeyEvent e) {
		int key = e.getKeyCode();
		char c = e.getKeyChar();

		// In QUERY_STARTED (query entry) keys only edit the operator; in INSERT_STARTED and UPDATE_STARTED any special key
		// erases the image; other states ignore these keys.
		if (form.getFsaState() == FSA.QUERY_STARTED) {

			if (key == KeyEvent.VK_BACK_SPACE) {
				parser.deleteLast();
			} else if (c == '=' || c == '!' || c == '>' || c == '<') {
				parser.addChar(c);
			}

		} else if (form.getFsaState() == FSA.INSERT_STARTED
				|| form.getFsaState() == FSA.UPDATE_STARTED) {

			clearImage();

		}
	}

	/**
	 * {@inheritDoc}
	 * <p>
	 * Tipke za brisanje i znakovi usporedbe obraduju se u samoj komponenti.
	 * </p>
	 */
	protected int getMovingDirection(KeyEvent e) {
		int key = e.getKeyCode();
		char c = e.getKeyChar();
		switch (key) {
		case KeyEvent.VK_BACK_SPACE:
		case KeyEvent.VK_DELETE:
			// The value -99 marks keys the field handles itself, so the form must not move focus
			// on delete, backspace or a comparison character.
			return SPECIAL;
		default:
			switch (c) {
			case '=':
			case '<':
			case '>':
			case '!':
				return SPECIAL;
			default:
				return super.getMovingDirection(e);
			}
		}
	}

	/* (non-Javadoc)
	 * Image ne podrzava cut.
	 */
	public boolean supportsCut() {
		return false;
	}

	/* (non-Javadoc)
	 * Image ne podrzava copy.
	 */
	public boolean supportsCopy() {
		return false;
	}

	/* (non-Javadoc)
	 * Image ne podrzava paste.
	 */
	public boolean supportsPaste() {
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	public TableCellEditor getDefaultCellEditor() {
		return defaultCellEditor;
	}

	/**
	 * Pokrece dijalog za odabir odredisne datoteke i sprema sliku u nju.
	 */
	public void save(Component parent) {
		String lastImageDir = UserPropertyManager
				.getUserProperty(getPropertyName("last_image_dir"));
		// An empty stored directory means none was remembered yet, so the chooser opens in the
		// working directory.
		if (lastImageDir.equals("")) {
			lastImageDir = System.getProperty("user.dir");
		}
		FileImageChooser fic = new FileImageChooser(new File(lastImageDir));
		fic.setDialogTitle("Spremanje slike u datoteku na lokalnom ra\u010dunalu");
		fic.setApproveButtonToolTipText("Spremi u datoteku");
		int returnVal = fic.showDialog(parent, "Spremi");
		if (returnVal == JFileChooser.APPROVE_OPTION) {
			File file = fic.getSelectedFile();
			// The parent of the chosen file is remembered so the next save or load dialog opens in
			// the same folder.
			UserPropertyManager.setUserProperty(getPropertyName("last_image_dir"), file.getParent());
			saveToFile(file);
		}
	}

	/**
	 * Pokrece dijalog za odabir datoteke i ucitava sliku iz nje.
	 */
	public void load(Component parent) {
		String lastImageDir = UserPropertyManager
				.getUserProperty(getPropertyName("last_image_dir"));
		if (lastImageDir.equals("")) {
			lastImageDir = System.getProperty("user.dir");
		}
		FileImageChooser fic = new FileImageChooser(new File(lastImageDir));
		fic.setDialogTitle("U\u010ditavanje slike iz datoteke na lokalnom ra\u010dunalu");
		fic.setApproveButtonToolTipText("U\u010ditaj iz datoteke");
		int returnVal = fic.showDialog(parent, "U\u010ditaj");
		if (returnVal == JFileChooser.APPROVE_OPTION) {
			File file = fic.getSelectedFile();
			UserPropertyManager.setUserProperty(getPropertyName("last_image_dir"), file.getParent());
			loadFromFile(file);
		}
	}

	/**
	 * Sprema binarni sadrzaj wrapper polja u zadanu datoteku.
	 * 
	 * @param file
	 *            odredisna datoteka
	 */
	protected void saveToFile(File file) {
		FileOutputStream fileOutputStream = null;
		try {
			fileOutputStream = new FileOutputStream(file);
			// The stored value is taken as a byte array; when the field is null this throws, and
			// the catch below only prints the trace, so nothing is written.
			byte[] buffer = (byte[]) wrapperField.getValue();
			fileOutputStream.write(buffer, 0, buffer.length);
			fileOutputStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Ucitava sadrzaj zadane datoteke u wrapper polje i osvjezava prikaz.
	 * 
	 * @param file
	 *            izvorna datoteka
	 */
	protected void loadFromFile(File file) {
		FileInputStream fileInputStream = null;
		byte[] buffer = null;
		int availableLength = 0;
		try {
			fileInputStream = new FileInputStream(file);
			availableLength = 0;
			// available() is taken as the whole file size and read once, so the buffer holds
			// exactly the bytes this single read returned.
			availableLength = fileInputStream.available();
			buffer = new byte[availableLength];
			fileInputStream.read(buffer, 0, availableLength);
			fileInputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// If opening or reading fails, buffer stays null and the field is set to that null, so a
		// failed load leaves no image.
		wrapperField.setValue(buffer);
		setFormFieldValue();
    }

	/**
	 * Postavlja wrapper polje na null i osvjezava prikaz komponente.
	 */
	protected void clearImage() {
		wrapperField.setNull();
		setFormFieldValue();
	}

	/* (non-Javadoc)
	 * AbstractImageFormField ima svoju implementaciju parsera upita.
	 */
	class QbeParser {

		/** sadrzaj upita */
		private StringBuffer qbe = new StringBuffer();

		public QbeParser() {
		}

		/** 
		 * Clear the QBE content 
		 */
		public void clear() {
			if (qbe.length() > 0) {
				qbe.delete(0, qbe.length());
			}
			repaintPanel();
		}

		/** 
		 * return the String representation of QBE input 
		 * @return String containing the QBE 
		 */
		public String getString() {
			return qbe.toString();
		}

		/** 
		 * append a new QBE input char 
		 * @param c char to append
		 */
		public void addChar(char c) {
			// Only the two-character operators "!=" and "<>" are accepted, and only as a second
			// character after '!' or '<'.
			if (qbe.length() == 1) {
				if (qbe.charAt(0) == '!' && c == '=') {
					qbe.append(c);
					repaintPanel();
				}

				if (qbe.charAt(0) == '<' && c == '>') {
					qbe.append(c);
					repaintPanel();
				}

			} else if (qbe.length() == 0 && (c == '=' || c == '!' || c == '<')) {
				qbe.append(c);
				repaintPanel();
			}
		}

		/** delete the last QBE char */
		public void deleteLast() {
			if (qbe.length() > 0) {
				qbe.deleteCharAt(qbe.length() - 1);
				repaintPanel();
			}
		}
	}

	/**
	 * {@inheritDoc}
     * <p>
     * Sadrzaj slike zapisuje se kodiran u Base64; prazno polje daje prazan element.
     * </p>
	 */
	public void writeXmlForFormTupleAttribute(PrintWriter pw, int level,
			int dbcursorRow, int visibleFieldIndex) throws CustomException {

		String formFieldXmlValue;
		formFieldXmlValue = getXmlReportValue();
		String formFieldXmlTagname = getReportShortName();

		// An empty value (null field) is written as a self-closing element instead of an empty
		// open and close pair.
		if(formFieldXmlValue.length() == 0) {
			pw.println(indent(level) + "<" + formFieldXmlTagname + "/>");		
		} else {
			pw.print(indent(level) + "<" + formFieldXmlTagname + ">");
			pw.print(formFieldXmlValue);
			pw.println("</" + formFieldXmlTagname + ">");
		}
	}

	/**
	 * Vraca sadrzaj polja kodiran u Base64, odnosno prazan string ako je
	 * polje null.
     * */
	public String getXmlReportValue() throws CustomException {

		String formFieldXmlValue;

		if (getWrapperField().isNull()) {
			formFieldXmlValue = "";
		} else {
			byte[] b = (byte[]) getWrapperField().getValue();
			// Raw image bytes are Base64-encoded so the binary content fits safely inside XML
			// text.
			formFieldXmlValue = Base64.encode(b);
		}

		return formFieldXmlValue;
	}
}
