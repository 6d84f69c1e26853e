/*
 * Shared static helpers for importing XML files into database row wrappers, with a progress dialog
 * for long imports. getXmlFilePath picks a file, and loadDocument parses it into a DOM with a
 * validating parser that is built lazily. setFromElements and setFromElement copy element text
 * into null WrapperFields under an error-handling mode, which a Modifier can override per field.
 * Failures become a CustomException with a chained detail, which getCustomExceptionText turns into
 * wrapped text. The static job and area fields are shared, so initLongJobThread must run before
 * startLongJobThread and before any displayText or updateProgress call.
 */
package isvu.app.standalone.gui.util;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobDialog;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobThread;
import hr.fer.zpm.app.standalone.gui.frame.BasicFrame;
import hr.fer.zpm.app.standalone.gui.util.StringWrapping;
import hr.fer.zpm.app.standalone.gui.util.XmlFileChooser;
import hr.fer.zpm.common.ArrayMap;
import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.wrapper.AbstractEditWrapperField;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.ConversionException;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.WrapperField;

import java.awt.Dimension;
import java.awt.Font;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;


public abstract class LoadXMLData {


	/**
	 * User property key that stores the directory of the last XML file chosen in getXmlFilePath.
	 */
	public static final String LAST_XML_STUD_DIR = "last_xml_stud_dir";

	/**
	 * Error-handling modes for setFromElement. ERROR_IF_NOT_EXISTS fails only when no text node is
	 * found. ERROR_IF_EMPTY also fails on blank text. IGNORE_IF_UNKNOWN sets the field null.
	 * DEFAULT_IF_UNKNOWN resolves to ERROR_IF_EMPTY or IGNORE_IF_UNKNOWN from the column's
	 * nullability.
	 */
	protected static final int ERROR_IF_NOT_EXISTS = 1;
	protected static final int ERROR_IF_EMPTY = 2;
	protected static final int IGNORE_IF_UNKNOWN = 3;
	protected static final int DEFAULT_IF_UNKNOWN = 4;

	protected static String newline = "\n";


	public static final String LOAD_XML_IO_EXCEPTION = "XML I/O Exception: " +
		"provjerite ime datoteke i sadrži li datoteka ispravan XML dokument";
	public static final String LOAD_XML_PARSE_EXCEPTION = 
		"XML Parse Exception: neispravna struktura XML dokumenta" + newline +
		"(non-well-formed or non-valid): ";
	public static final String LOAD_XML_EXCEPTION = 
		"XML Load Exception: ";
	public static final String XML_DATA_EXCEPTION = 
		"XML Data Exception: ";
	public static final String DOCUMENT_BUILDER_INIT_EXCEPTION = 
		"Document Builder Init Exception: ";




	
	
	/**
	 * Looks up the tag named after the field and never fails on a missing or empty element; the
	 * field is set null instead.
	 */
	protected static void setFromElement(WrapperField wfield, Element element)
		throws CustomException { 
		
		setFromElement(
			wfield,
			element, 
			IGNORE_IF_UNKNOWN, 
			wfield.getName());
	}

	protected static void setFromElement(WrapperField wfield, Element element, 
		int errorHandling) throws CustomException {

		setFromElement(
			wfield,
			element, 
			errorHandling, 
			wfield.getName());
	}

	/**
	 * The tag is given explicitly, but the mode still follows the column's nullability.
	 */
	protected static void setFromElement(WrapperField wfield, Element element, 
		String tag) throws CustomException {

		setFromElement(
			wfield,
			element, 
			DEFAULT_IF_UNKNOWN, 
			tag);
	}

	
	protected static void setFromElements(RowWrapper wrapper, Element parentElement)
				throws CustomException {
		setFromElements(wrapper, parentElement, null);
	}
	/**
	 * Fills only fields that are currently null, so values set before the call are kept. The first
	 * Modifier whose wrapperField is the same object (compared by identity) supplies the mode and
	 * tag, and a null tagName falls back to the field name. A field with no modifier uses
	 * DEFAULT_IF_UNKNOWN.
	 */
	protected static void setFromElements(RowWrapper wrapper, Element parentElement, List modifiers)
		throws CustomException {


		ArrayMap wfields = wrapper.getWrapperFields();
		for (int i = 0; i < wfields.size(); i++) {
			WrapperField wfield = (WrapperField) wfields.get(i);
			if (wfield.isNull()) {
				Modifier modifier = null;
				if (modifiers != null) {
					for (int j = 0; j < modifiers.size(); j++) {
						Modifier tested = (Modifier) modifiers.get(j);
						if (tested.wrapperField == wfield) {
							modifier = tested;
							break;
						}
					}
				}
				setFromElement(wfield, parentElement, 
					modifier == null ? DEFAULT_IF_UNKNOWN : modifier.errorHandling, 
					modifier == null || modifier.tagName == null ? 
						wfield.getName() : modifier.tagName);
			}
		}
	}
	
	/**
	 * getElementsByTagName searches all descendants, not only direct children, so the first match
	 * in document order wins even if it is nested deeper. Only the first child node is read and
	 * trimmed, so "<a>  x </a>" yields "x".
	 */
	protected static void setFromElement(WrapperField wfield, Element element, 
			int errorHandling, String tag) throws CustomException {

		NodeList nodelist = element.getElementsByTagName(tag);
		String text = null;
		if (nodelist.getLength() == 0) {
			text = null;
		} else {
			Element element0 = (Element) nodelist.item(0);
			Node text0 = element0.getFirstChild();
			if (text0 == null) {
				text = null;
			} else {
				text = text0.getTextContent().trim();
			}
		}
		
		
		
		// a non-nullable database column must not be left empty
		if (errorHandling == DEFAULT_IF_UNKNOWN) {
			// A field without a DbField is treated as nullable, so it is never required.
			DbField dbfield = wfield.getDbField();
			if (dbfield == null) {
				errorHandling = IGNORE_IF_UNKNOWN;
			} else if (dbfield.isNullable()) {
				errorHandling = IGNORE_IF_UNKNOWN;
			} else {
				errorHandling = ERROR_IF_EMPTY;
			}
		}
		// A missing tag and an element with no child both give null text here, so either mode
		// reports the element as required. For a non-nullable column, "<n></n>" fails here, while
		// "<n>  </n>" trims to "" and fails at the next check instead.
		if (text == null && 
			(errorHandling == ERROR_IF_NOT_EXISTS || errorHandling == ERROR_IF_EMPTY)) {
			CustomException ce = new CustomException(LOAD_XML_PARSE_EXCEPTION);
			CustomException cen = new CustomException("Element <" + tag + 
				"> unutar elementa <" + element.getTagName() + 
				"> je obavezan.");
			ce.setNextException(cen);
			throw ce;
		}
		
		// With IGNORE_IF_UNKNOWN, or ERROR_IF_NOT_EXISTS with blank text, the field is explicitly
		// set null and nothing is parsed.
		if (text == null || text.length() == 0) {
			if (errorHandling == ERROR_IF_EMPTY) {
				CustomException ce = new CustomException(LOAD_XML_PARSE_EXCEPTION);
				CustomException cen = new CustomException("Element <" + tag + 
					"> ispod elementa <" + element.getTagName() + 
					"> ne smije biti prazan.");
				ce.setNextException(cen);
				throw ce;
			} else {
				wfield.setNull(); 
				return;
			}
		} 
		
		// The cast requires an editable field, and setString parses the text into the field's own
		// type. A ConversionException is reported as a wrong data type naming the field and tag. A
		// field of another class raises ClassCastException, reported with a chained message.
		try {
			((AbstractEditWrapperField) wfield).setString(text);
		} catch (ConversionException e) {
			CustomException ce = new CustomException("XML Data Exception: " +
				"Pogrešan tip podatka za atribut " + wfield.getName() + 
				" u elementu <" + tag + ">");
			throw ce;
		} catch (ClassCastException e) {
			CustomException ce = new CustomException("XML Data Exception: ");
			CustomException cen = new CustomException(
				"LongvarbinaryField nije dozvoljen u ovom XML dokumentu");
			ce.setNextException(cen);
			throw ce;
		}
	}




	/**
	 * One parser is shared by every load and created on first use by loadDocument; its error
	 * handler is replaced before each parse.
	 */
	protected static DocumentBuilder documentBuilder = null;

	/**
	 * Builds a namespace-aware, DTD-validating parser with external general and parameter entities
	 * and XInclude turned off. Calling it again replaces the shared builder.
	 */
	public static void initializeBuilder() throws CustomException {

		DocumentBuilderFactory factory =
			DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		factory.setValidating(true);

		try {
			factory.setFeature(
				"http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature(
				"http://xml.org/sax/features/external-parameter-entities", false);
			factory.setXIncludeAware(false);
			documentBuilder = factory.newDocumentBuilder();
		} catch (ParserConfigurationException pce) {
			CustomException ce =
				new CustomException(DOCUMENT_BUILDER_INIT_EXCEPTION);
			ce.setNextException(pce);
			throw ce;
		}
	}


	protected static Document loadDocument(String filePath) throws CustomException {
		return loadDocument(new File(filePath));
	}


	/**
	 * A file that cannot be opened, such as a missing one, is reported with the I/O message and
	 * the cause chained.
	 */
	protected static Document loadDocument(File file) throws CustomException {
		InputStream inputStream = null;
		try {
			inputStream = new FileInputStream(file);
		} catch (IOException e) {
			CustomException ce = 
				new CustomException(LOAD_XML_IO_EXCEPTION);
			ce.setNextException(e);
			throw ce;					
		}
		return loadDocument(inputStream);
	}

	protected static Document loadDocument(InputStream inputStream) throws CustomException {

		// A null stream gets its own I/O message rather than failing inside the parser.
		if (inputStream == null){
			CustomException ce = new CustomException(LOAD_XML_IO_EXCEPTION + 
				": input stream is null");
			throw ce;
		}
		
		if (documentBuilder == null) {
			initializeBuilder();
		}

		Document inDoc = null;
		// Validation errors and fatal errors are rethrown, so parse stops at the first one;
		// warnings only go to standard error and parsing continues.
		ErrorHandler handler = new ErrorHandler() {
			public void warning(SAXParseException exception) throws SAXException {
				System.err.println("[warning] " + exception.getMessage());
			}

			public void error(SAXParseException exception)
				throws SAXException{
				throw exception;
			}

			public void fatalError(SAXParseException exception)
				throws SAXException{
				throw exception;
			}
		};
		documentBuilder.setErrorHandler(handler);

		// The SAXParseException branch must stay before the SAXException one because it is a
		// subclass; it adds the line and column of the first error to the message.
		try {
			inDoc = documentBuilder.parse(inputStream);
		} catch (SAXParseException sxe) {
			CustomException ce = 
				new CustomException(
					LOAD_XML_PARSE_EXCEPTION + 
					"[Line:" + 
					sxe.getLineNumber() + 
					"][Column:" +
					sxe.getColumnNumber() + 
					"]");
			ce.setNextException(sxe);
			throw ce;
		} catch (SAXException sxe) {
			CustomException ce = 
				new CustomException(
					LOAD_XML_EXCEPTION + sxe.getMessage());
			ce.setNextException(sxe);
			throw ce;

		} catch (IOException ioe) {
			CustomException ce = 
				new CustomException(
					LOAD_XML_IO_EXCEPTION + ioe.getMessage());
			ce.setNextException(ioe);
			throw ce;
		}

		return inDoc;
	}


	/**
	 * Unlike getElementsByTagName, this checks only direct children and returns the first match,
	 * or null when none matches.
	 */
	protected static Element getChildElementByTagName(Element element, String tagname) {
		NodeList nodeList = element.getChildNodes();
		for (int i = 0; i < nodeList.getLength(); i++) {
			Node node = nodeList.item(i);
			if (node instanceof Element) {
				Element childElement = (Element) nodeList.item(i);
				if (childElement.getTagName().equals(tagname)) {
					return childElement;
				}
			}
		}
		return null;
	}


	/**
	 * Collects every direct child with the tag in document order, and returns an empty list when
	 * there is none.
	 */
	protected static List getChildElementsByTagName(Element element, String tagname) {
		List list = new ArrayList();
		NodeList nodeList = element.getChildNodes();
		for (int i = 0; i < nodeList.getLength(); i++) {
			Node node = nodeList.item(i);
			if (node instanceof Element) {
				Element childElement = (Element) nodeList.item(i);
				if (childElement.getTagName().equals(tagname)) {
					list.add(childElement);
				}
			}
		}
		return list;
	}

	
	/**
	 * Walks forward from element and collects siblings named tagname, stopping after the first
	 * sibling named untilTagname. That stop element is itself included when both names are equal.
	 * For following siblings a, b, a, c, a with tagname "a" and untilTagname "c", the result is
	 * the first two a elements; with null untilTagname it is all three.
	 */
	protected static List getFollowingSiblingsByTagName(Element element, 
			String tagname, String untilTagname) {
		List list = new ArrayList();
		for (	Node nextSiblingNode = element.getNextSibling(); 
				nextSiblingNode != null; 
				nextSiblingNode = nextSiblingNode.getNextSibling() ) {
			if (nextSiblingNode instanceof Element) {
				Element nextSiblingElement = (Element) nextSiblingNode;
				String nextSiblingTag = nextSiblingElement.getTagName();
				if (nextSiblingTag.equals(tagname)) {
					list.add(nextSiblingElement);
				}
				if (untilTagname != null && nextSiblingTag.equals(untilTagname)) {
					return list;
				} 
			}
		}
		return list;
	}
	
	
	/**
	 * Wraps the message and the chained exception's message to 700 pixels in the label font and
	 * joins them with a newline; only one level of chaining is shown.
	 */
	protected static String getCustomExceptionText(CustomException ce) {

		String text = ce.getMessage();
		int maxWidth = 700;
		Font font = UIManager.getFont("Label.font");
		
		text = StringWrapping.breakStringNL(text, maxWidth, font);
		
		Exception nextException = ce.getNextException();
		if (nextException != null) {
			String nextExceptionText = nextException.getMessage();
			nextExceptionText = 
				StringWrapping.breakStringNL(nextExceptionText, maxWidth, font);
			text += newline + nextExceptionText;
		}
		return text;
	}
	
	/**
	 * Returns null unless the error code is -691 and a key name is extracted. The key name is then
	 * looked up in the catalog tables, and an empty result is rethrown as a new SQLException with
	 * code -746. Single quotes in the key name are doubled to keep it inside the SQL string
	 * literal.
	 */
	protected static String interpretFkError(SQLException sqexc) throws SQLException {
		String fkeyErrorText = null;

		String keyName = null;
		if (sqexc.getErrorCode() == -691) {
			keyName = getKeyName(sqexc.getMessage());
			if (keyName != null) {
				CharField longFkTableName = new CharField();
				CharField longPkTableName = new CharField();
				CharField longRoleName = new CharField();

				WrapperField[] wfields = new WrapperField[]{ 
					longFkTableName, 
					longPkTableName, 
					longRoleName};

				// The three selected columns fill the three CharFields in array order.
				DbStatement.executeSelectIntoAndRelease(
					"SELECT _systablepk.longTabname "
						+"    , _systablefk.longTabname "
						+"    , _sysForeignKey.longFkname "
						+"  FROM sysconstraints "
						+"     , sysreferences "
						+"     , systables systablesfk "
						+"     , systables systablespk "
						+"     , _sysForeignKey "
						+"     , _systable _systablepk "
						+"     , _systable _systablefk "
						+"  WHERE sysconstraints.constrid = sysreferences.constrid "
						+"    AND systablespk.tabid = sysconstraints.tabid "
						+"    AND systablesfk.tabid = sysreferences.ptabid "
						+"    AND sysconstraints.constrname = _sysForeignKey.sysCatalogFkName "
						+"    AND _systablepk.syscatalogtabname = systablespk.tabname "
						+"    AND _systablefk.syscatalogtabname = systablesfk.tabname "
						+"    AND sysconstraints.constrname = '" + keyName.replace("'", "''") + "'",
					wfields
				);
				if (longFkTableName.isNull()) {
					SQLException newsqexc = 
						new SQLException("Dogodila se nepredvi\u0111ena pogre\u0161ka: " + newline +
							"U sustavu je nepoznato ime stranog klju\u010da: " + keyName, null, -746);
					throw newsqexc;
				} else {
					fkeyErrorText = 
						"U relaciju " + longFkTableName.getString() + newline +
						"poku\u0161an je unos vrijednosti (stranog klju\u010da) za koju ne postoji" + newline +
						"odgovaraju\u0107i zapis u relaciji " + 
							longRoleName.getString() + "(" + longPkTableName.getString() + ").";
				}
			}
		}
		return fkeyErrorText;
	}
	
	/**
	 * Takes the trimmed text between the first '.' after the first '(' and the next ')'. For
	 * example, "x (owner.fk_a ) y" gives "fk_a".
	 */
	private static String getKeyName(String text) {
		String result = null;
		int index = text.indexOf("(");
		index = text.indexOf(".", index);
		int index2 = text.indexOf(")", index);
		return text.substring(index + 1, index2).trim();
	}

	/**
	 * A per-field override for setFromElements, matched by object identity. Omitting the mode
	 * gives DEFAULT_IF_UNKNOWN, and omitting the tag leaves it null so the field name is used.
	 */
	public static class Modifier {

		WrapperField wrapperField;
		String tagName;
		int errorHandling;

		public Modifier(
			WrapperField wrapperField,
			String tagName,
			int errorHandling) {
			super();
			this.wrapperField = wrapperField;
			this.tagName = tagName;
			this.errorHandling = errorHandling;
		}
		
		public Modifier(
			WrapperField wrapperField,
			String tagName) {
			super();
			this.wrapperField = wrapperField;
			this.tagName = tagName;
			this.errorHandling = DEFAULT_IF_UNKNOWN;
		}

		public Modifier(
			WrapperField wrapperField,
			int errorHandling) {
			super();
			this.wrapperField = wrapperField;
			this.tagName = null;
			this.errorHandling = errorHandling;
		}
	}
	
	/**
	 * Opens in the last saved directory, or in the working directory when the property is empty.
	 * On approval it stores the chosen file's parent directory and returns the file; any other
	 * outcome returns null.
	 */
	protected static File getXmlFilePath() {

		String lastXmlDir = 
			UserPropertyManager.getUserProperty(LAST_XML_STUD_DIR);
		if (lastXmlDir.equals("")) {
			lastXmlDir = System.getProperty("user.dir");
		}

		XmlFileChooser xfc = new XmlFileChooser(new File(lastXmlDir));
		xfc.setDialogTitle("Odabir datoteke s xml dokumentom");
		xfc.setApproveButtonToolTipText("U\u010ditaj iz datoteke");
		int returnVal = xfc.showDialog(null, "U\u010ditaj");
		if (returnVal == JFileChooser.APPROVE_OPTION) {
			File file = xfc.getSelectedFile();
			UserPropertyManager.setUserProperty(LAST_XML_STUD_DIR, 
				file.getParent());
			return file;
		} else {
			return null;
		}
	}
		

	/**
	 * These helpers forward to the job created by the most recent initLongJobThread call.
	 */
	protected static void displayLineText() {
		displayText(newline);
	}

	protected static void displayLineText(String text) {
		job.displayText(text + newline);
	}

	protected static void displayText(String text) {
		job.displayText(text);
	}

	protected static void updateProgress() {
		job.updateProgress();
	}

	protected static class LongJobThreadLoader extends LongJobThread {

		JTextArea area;
		Runnable runLoad;

		public LongJobThreadLoader(JTextArea area, Runnable runLoad) {
			this.area = area;
			this.runLoad = runLoad;
		}

		public void updateProgress() {
			dialog.updateProgress();
		}

		/**
		 * Loading runs on the job thread, so the append is queued onto the Swing event thread with
		 * invokeLater.
		 */
		public void displayText(final String text) {
			final String textCopy = text;
			try {
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						area.append(textCopy);
					}
				});
			} catch (Exception e) {
			}
		}

		/**
		 * The loader runs first. Afterwards the dialog result is set to -99 if the job was
		 * stopped, otherwise progress is finished, and then LongJobThread.run executes.
		 */
		public void run() {
			dialog.resetProgress();

			runLoad.run();

			if (isStopped()) {
				dialog.setResult(-99);
			} else {
				dialog.finishProgress();
			}

			super.run();
		}

	}

	private static LongJobThreadLoader job = null;
	private static JTextArea area = null;

	/**
	 * Creates a fresh text area and job, replacing the shared ones, so an earlier job's output
	 * goes to an area no longer shown.
	 */
	protected static LongJobThread initLongJobThread(
		BasicFrame frame,
		int maxCount, 
		Runnable runLoad) {

		area = new JTextArea();
		job = new LongJobThreadLoader(area, runLoad);

		return job;
	}
	protected static void startLongJobThread(
		BasicFrame frame,
		int maxCount,
		Runnable runLoad) {
		
		// Configures the area created by initLongJobThread, which must have run first.
		area.setEditable(false);
		area.setFont(new Font("Monospaced", Font.BOLD, 12));

		final Dimension dim = new Dimension(650, 400);

		// The scroll pane always reports a preferred size of 650 by 400.
		JScrollPane scroll = new JScrollPane(area) {
			public Dimension getPreferredSize() {
				return dim;
			}
		};

		LongJobDialog d =
			new LongJobDialog(
				frame,
				frame,
				"Punjenje XML podataka",
				scroll,
				2) {
					public void messageOK() {
					};
					public void messageError() {
					};
					public void messageStopped() {
					};
		};
		// The dialog gets the shared job and maxCount before startJob starts it.
		d.setJob(job);
		d.setExplicitClosingRequired(true);
		d.setMaxCount(maxCount);
		d.startJob();
	}

}
