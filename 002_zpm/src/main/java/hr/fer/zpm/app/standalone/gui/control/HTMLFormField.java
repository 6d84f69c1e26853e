package hr.fer.zpm.app.standalone.gui.control;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.dialog.BasicDialog;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.common.Utilities;
import hr.fer.zpm.db.app.standalone.ConnectionManager;
import hr.fer.zpm.db.wrapper.WrapperFieldParserException;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.Types;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.Action;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JViewport;
import javax.swing.UIManager;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Element;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.StyleSheet;

/**
 *
 * <p>Title: HTML polje forme</p>
 *
 * <p>Description: Klasa koja predstavlja upisno polje koje može primiti HTML tekst</p>
 */

public class HTMLFormField extends AbstractTextFormField {

	// default-no stringovi veličina fonta u padajućem izborniku
	private String[] fontSizes = new String[] {"" , "1", "2", "3", "4", "5", "6", "7"};
	// Default-no stringovi razgraničenja riječi
	private String[] wordBreaks = new String[] {" ", ",", ".", "!", "?", ";", ":", "(", ")", "[", "]", "{", "}", "\n", "\r"};

	private String defaultFontSize = ""; // Default-na veličina fonta
	
	private FormEditorPane jep; // Imamo svoj JEditorPane
	private HTMLEditorKit kit; // ...popraćen s HTML kitom.

	private Hashtable commands; // Hashtabela akcija

	// Stablo komponenti na formi je sljedeće:
	// mainPanel - sastoji se od gornjeg dijela - toolbara i scrollPane-a u centru.
	// toolbar - je jedan JPanel s raznim komponentama
	// scrollPane - je JScrollPane u čijem viewportu je instanca klase FormEditorPane,
	//				koja je pak podklasa JEditorPane i modificirana je za zahtjeve formi.
	
	private JPanel mainPanel; // Glavni panel unutar formne komponente

	// Komponente za toolbar
	private JLabel lbl; // Labela "Veličina"
	private JButton btnB; // BOLD
	private JButton btnI; // ITALIC
	private JButton btnU; // UNDERLINE
	private JButton btnLink; // Stvaranje/promjena linka
	private JButton btnUnListItem; // Nova stavka nenumerirane liste
	private JButton btnOrdListItem; // Nova stavka numerirane liste
	private JComboBox cboFontSizes; // Combobox s veličinom fonta
	private Color normalBack = (Color)UIManager.get("Button.background"); // Osnovna boja kao kod gumba na toolbaru
	private Color pressedBack = normalBack.darker(); // Boja pritisnutog gumba

	private FocusListener focusListener;

	/**
	 * Konstruktor klase HTMLFormField
	 *
	 * @param name naziv polja
	 * @param preLab prelabela
	 * @param postLab postlabela
	 * @param formRow redak u kojem polje u formi
	 * @param formColumn stupac u kojem polje u formi
	 * @param formFieldCharWidth širina polja u znakovima
	 * @param formFieldCharHeight visina polja u znakovima (redaka)
	 * @param formPreLabelRow redak u kojem prelabela u formi
	 * @param formPreLabelColumn stupac u kojem prelabela u formi
	 * @param formPostLabelRow redak u kojem postlabela u formi
	 * @param formPostLabelColumn stupac u kojem postlabela u formi
	 * @param horizontalScrollbarPolicy pravila o horizontalnom scrollbaru
	 * @param verticalScrollbarPolicy pravila o vertikalnom scrollbaru
	 * @param form dijalog-forma koja sadrži ovu formnu komponentu
	 */
	public HTMLFormField(String name, String preLab, String postLab, int formRow, int formColumn,
						 int formFieldCharWidth, int formFieldCharHeight,
						 int formPreLabelRow, int formPreLabelColumn,
						 int formPostLabelRow, int formPostLabelColumn,
						 int horizontalScrollbarPolicy, int verticalScrollbarPolicy,
						 ClassicForm form) {

		super(name, preLab, postLab, formRow, formColumn, formFieldCharWidth, formFieldCharHeight,
			formPreLabelRow, formPreLabelColumn, formPostLabelRow, formPostLabelColumn, form);


		mainPanel = new JPanel(new BorderLayout());

		try {
			jep = new FormEditorPane();
			jep.setContentType("text/html");

			kit = (HTMLEditorKit)jep.getEditorKit();

			// Ovo nam omogućuje modificirani HTML dokument (i kao takav normalan za sve forme)
			HTMLDocument defaultDoc = (HTMLDocument)jep.getDocument();
			// Replaces the kit's document with HTMLFormDocument so that inserts and removals go
			// through the form's edit rules. The stylesheet, parser, load priority and token
			// threshold are copied so that parsing and rendering stay as in the default document.
			HTMLDocument doc = new HTMLFormDocument(defaultDoc.getStyleSheet());
			doc.setParser(defaultDoc.getParser());
			doc.setAsynchronousLoadPriority(defaultDoc.getAsynchronousLoadPriority());
			doc.setTokenThreshold(defaultDoc.getTokenThreshold());

			jep.setDocument(doc);

			// Stvorimo listu akcija
			commands = new Hashtable();
			Action[] actions = kit.getActions();
			for (int i = 0; i < actions.length; i++) {
				Action action = actions[i];
				// Actions are keyed by their NAME value, so izvrsiHTMLAkciju can look them up by
				// names such as "font-bold".
				commands.put(action.getValue(Action.NAME), action);
			}

			// Tipkovnički prečaci CTRL+B, CTRL+I i CTRL+U za formatiranje teksta
			jep.addKeyListener(
				new KeyAdapter() {
					// Slušatelj nad komponentom
					public void keyPressed(KeyEvent e){
						if (e.getModifiers() == KeyEvent.CTRL_MASK ) {
							// CTRL je pritisnut
							if  (e.getKeyCode() == KeyEvent.VK_B) {
								// Pritisnut CTRL+B
								izvrsiHTMLAkciju(new ActionEvent(btnB, e.getID(), "B")); // Boldaj izabrane dijelove
							} else if  (e.getKeyCode() == KeyEvent.VK_I) {
								// Pritisnut CTRL+I
								izvrsiHTMLAkciju(new ActionEvent(btnI, e.getID(), "I")); // Italiciziraj izabrane dijelove
							} else if  (e.getKeyCode() == KeyEvent.VK_U) {
								// Pritisnut CTRL+U
								izvrsiHTMLAkciju(new ActionEvent(btnU, e.getID(), "U")); // Underlineaj izabrane dijelove
							}
						}
						// Runs after every key press, including the shortcuts, so that the button
						// states follow the caret.
						prilagodiToolbar(); // Prilagodi toolbar na temelju pozicije kursora
					}
				}
			);

			jep.addMouseListener(
				new MouseAdapter() {
					public void mousePressed(MouseEvent e){
						prilagodiToolbar(); // Prilagodi toolbar na temelju pozicije kursora
					}
				}
			);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// paneli pokrivaju HTMLFormField-ov panel mainPanel
		JScrollPane scroll = new JScrollPane();
		scroll.setViewportView(jep);
		// Blit scrolling copies the already painted area instead of repainting the whole view.
		scroll.getViewport().setScrollMode(JViewport.BLIT_SCROLL_MODE);
		scroll.setHorizontalScrollBarPolicy(horizontalScrollbarPolicy);
		scroll.setVerticalScrollBarPolicy(verticalScrollbarPolicy);

		mainPanel.add(scroll, BorderLayout.CENTER);
		mainPanel.add(createToolBar(), BorderLayout.NORTH);

		// postavlja valueComponent - glavnu formnu komponentu za obradu unosa
		valueComponent = jep;

		// podesavanje jep
		valueComponent.setBackground(UIManager.getColor("FormField.inactiveBackground"));
		valueComponent.addMouseListener(defaultMouseListener);
		valueComponent.addKeyListener(defaultKeyListener);
		valueComponent.addFocusListener(textFocusListener);

		// postavlja formComponent - komponentu koja se stavlja na JPanel
		formComponent = mainPanel;

		// podesava rub komponente
		formComponent.setBorder(UIManager.getBorder("FormField.border"));

		// Slušatelj na ulazak i izlazak fokusa u/iz komponente
		focusListener = new FocusAdapter() {
			public void focusGained (FocusEvent e){
				handleFocusGained();
			}
			public void focusLost (FocusEvent e){
				handleFocusLost();
			}
		};
		valueComponent.addFocusListener (focusListener);
		
		// Toolbar je početno isključen jer početno ne možemo utipkavati
		enableToolbar(false);
	}

	/**
	 * Stvara toolbar koji se nalazi iznad editor panea
	 *
	 * @return JPanel - toolbar
	 */
	public JPanel createToolBar(){

		// Stvori toolbar
		JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT, 1, 0));

		// Stvori labelu "Veličina"
		lbl = new JLabel("Veli\u010dina");

		// Stvori combo veličine fontova
		cboFontSizes = new JComboBox();
		for (int i = 0; i < fontSizes.length; i++){
			cboFontSizes.addItem(fontSizes[i]);
		}
		cboFontSizes.addActionListener(new ActionListener() {
			// Slušatelj na izbor veličine fonta
			public void actionPerformed(ActionEvent e) {
				String size = (String)((JComboBox)e.getSource()).getSelectedItem();
				// Prazan izbor ne mijenja veličinu fonta
				if (!size.equals("")){
					setFontSize(size);
				}
			}
		} );

		// Stvori akcijski slušatelj za bold, italic, underline i stavke lista
		ActionListener al = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				izvrsiHTMLAkciju(e);
			}
		};

		// Stvori button B
		btnB = new JButton("B");
		btnB.setMargin(new Insets(0,5,0,5));
		btnB.addActionListener(al);

		// Stvori button I
		btnI = new JButton("I");
		btnI.setMargin(new Insets(0,5,0,5));
		btnI.addActionListener(al);

		// Stvori button U
		btnU = new JButton("U");
		btnU.setMargin(new Insets(0,5,0,5));
		btnU.addActionListener(al);

		// Stvori button Link
		btnLink = new JButton("A");
		btnLink.setMargin(new Insets(0,5,0,5));
		btnLink.setForeground(Color.blue);
		btnLink.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					handleLink();
				}
			}
		);

		// Gumb za umetanje stavke nenumerirane liste
		btnUnListItem = new JButton("Insert UnList Item");
		btnUnListItem.addActionListener(al);

		// Gumb za umetanje stavke numerirane liste
		btnOrdListItem = new JButton("Insert OrdList Item");
		btnOrdListItem.addActionListener(al);

		// Dodaj sve u toolbar
		panel.add(new Box.Filler(new Dimension(4,0), new Dimension(4,0), new Dimension(4,0)));
		panel.add(lbl);
		panel.add(cboFontSizes);
		panel.add(new Box.Filler(new Dimension(4,0), new Dimension(4,0), new Dimension(4,0)));
		panel.add(btnB);
		panel.add(btnI);
		panel.add(btnU);
		panel.add(new Box.Filler(new Dimension(4,0), new Dimension(4,0), new Dimension(4,0)));
		panel.add(btnLink);
		panel.add(new Box.Filler(new Dimension(4,0), new Dimension(4,0), new Dimension(4,0)));
		panel.add(btnUnListItem);
		panel.add(new Box.Filler(new Dimension(4,0), new Dimension(4,0), new Dimension(4,0)));
		panel.add(btnOrdListItem);

		// Vrati toolbar
		return panel;
	}

	public void selectAll(){

	}

	public void deselect(){

	}

	/**
	 * The toolbar is usable only in form states QUERY_STARTED, INSERT_STARTED and UPDATE_STARTED.
	 */
	public void activate(int toolTipKey){
		// Toolbar je uključen samo u stanjima forme QUERY_STARTED, INSERT_STARTED i UPDATE_STARTED
		if (form.getFsaState() == FSA.INSERT_STARTED ||
			form.getFsaState() == FSA.UPDATE_STARTED ||
			form.getFsaState() == FSA.QUERY_STARTED) {
			enableToolbar(true);
		} else {
			enableToolbar(false);
		}
	}

	/**
	Uključuje toolbar kada polje dobije fokus, pod uvjetom da je polje omogućeno
	i da je forma u stanju u kojem se toolbar koristi.
	*/
	private void handleFocusGained(){
		// On focus gain the toolbar is enabled only if the pane is enabled, focus is allowed and
		// the state is QUERY_STARTED, INSERT_STARTED or UPDATE_STARTED.
		if (jep.isEnabled() && isFocusEnabled() &&
				( form.getFsaState() == FSA.INSERT_STARTED || form.getFsaState() == FSA.UPDATE_STARTED || form.getFsaState() == FSA.QUERY_STARTED)
			 ) {
				  enableToolbar(true);
			  }
	}

	/**
	Kod gubitka fokusa isključuje toolbar, osim ako je polje i dalje fokusirano polje forme
	i forma je u stanju u kojem se toolbar koristi.
	*/
	private void handleFocusLost () {
		// A focus loss while this is still the form's focused field (for example, when clicking
		// the toolbar) keeps the toolbar on in QUERY_STARTED, INSERT_STARTED and UPDATE_STARTED.
		if( !form.isFocusedField(this) ) {
			enableToolbar(false);
		} else {
	  		if( (form.getFsaState() == FSA.INSERT_STARTED ||
				 form.getFsaState() == FSA.UPDATE_STARTED ||
				 form.getFsaState() == FSA.QUERY_STARTED)
			  ) {
				  enableToolbar(true);
			  } else {
			  	enableToolbar(false);
			  }
		}
	}

	/**
	 * Uključuje ili isključuje toolbar koji se nalazi unutar HTMLFormField-a
	 *
	 * @param value boolean vrijednost uključivanja/isključivanja toolbara
	 */
	private void enableToolbar(boolean value){
		lbl.setEnabled(value);
		cboFontSizes.setEnabled(value);
		btnB.setEnabled(value);
		btnI.setEnabled(value);
		btnU.setEnabled(value);
		btnLink.setEnabled(value);
		btnUnListItem.setEnabled(value);
		btnOrdListItem.setEnabled(value);
	}

	 /**
	 * Klasa FormEditorPane
	 *
	 */
	class FormEditorPane extends JEditorPane implements FocusControlable {

	  public FormEditorPane() {};


	  /**
	   * The form background is reapplied after every look-and-feel update, which would otherwise
	   * reset it.
	   */
	  public void updateUI(){
		super.updateUI();
		// podesavanje textarea
		this.setBackground(UIManager.getColor("FormField.inactiveBackground"));
	  }

	  protected void processMouseEvent(MouseEvent e) {


		// Enter, exit, move and drag events always reach the pane. Other events reach it only when
		// the pane is enabled and focus is allowed. If this field is not the form's focused field,
		// a press moves form focus here and is not passed on to the pane.
		if( e.getID() == e.MOUSE_ENTERED || e.getID() == e.MOUSE_EXITED ||
				e.getID() == e.MOUSE_MOVED || e.getID() == e.MOUSE_DRAGGED ) {
		  super.processMouseEvent(e);
		}

		else if (isEnabled() && isFocusEnabled()){


		  // When this field already has form focus, the event is handled normally and the press is
		  // recorded as the last focused component.
		  if( form.isFocusedField(HTMLFormField.this) ) {
			super.processMouseEvent(e);
			if(e.getID() == e.MOUSE_PRESSED) {
			  form.setLastFocusedComponent();
			}
			requestFocus();
		  }
		  else {
			if( e.getID() == e.MOUSE_PRESSED ) {
			  // The previous field is given a chance to clean up before focus moves away.
			  if( form.getFocusedField() != null )
				form.getFocusedField().clearBeforeLosingFocus();
			  form.moveFocusByMouse(HTMLFormField.this);
			  form.hidePopup();
			}
		  }
		}
	  }
	}


	/**
	* Modificirana HTMLDocument klasa za potrebe forme
	*/
	class HTMLFormDocument extends HTMLDocument{

		public HTMLFormDocument(StyleSheet styles){
			super(styles);
		}

		/**
		*  Poziva istoimenu metodu bazne klase.
		 */
		public void setCharacterAttributes(int offset, int length, AttributeSet s, boolean replace){
			super.setCharacterAttributes(offset, length, s, replace);
		}

		/**
		* Ova metoda se poziva kad god se umeće tekst
		* @param int offset - mjesto umetanja
		* @param String text - što se upisuje
		* @param AttributeSet attributes - koji su atributi
		* @throws javax.swing.text.BadLocationException
		*/
		public void insertString(int offset, String text, AttributeSet attributes) throws BadLocationException {
			// Text is accepted only while the field is open for editing or the text is being set
			// programmatically. The length limit is skipped in QUERY_STARTED. Only user edits clear
			// the form message.
			if((activeForEdit || setTextProgramatically) && (!exceedsFieldLength() || form.getFsaState() == FSA.QUERY_STARTED)){
				super.insertString(offset, text, attributes);
				if(activeForEdit && !setTextProgramatically) {
					form.clearMessage();
				}
			}
		}

		/**
		* Ova metoda se poziva kad god se treba ukloniti tekst
		* @param int offset - mjesto brisanja
		* @param int length - dužina uklanjanja
		* @throws javax.swing.text.BadLocationException
		*/
		public void remove(int offset, int len) throws BadLocationException {
			// Same rule as insertString: removals outside editing or programmatic set are silently
			// dropped.
			if(activeForEdit || setTextProgramatically){
				super.remove(offset, len);
				if(activeForEdit && !setTextProgramatically) {
					form.clearMessage();
				}
			}
		}

	}

	/**
	* Metoda koja upisuje tekst iz wrapperFielda u upisno polje forme.
	*/
	public void setFormFieldValue() {
		// The flag must be raised before setText, otherwise insertString and remove would reject
		// the new content when the field is not open for editing.
		setTextProgramatically = true;
		((JEditorPane)valueComponent).setText( (String)wrapperField.getValue() );
		setTextProgramatically = false;
	}

	/**
  	* Pozivanjem ove metode upisuje se sadržaj formne komponente u pripadajuće polje wrappera.
	* Ako dokument ne sadrži tekst, upisuje se prazan string umjesto praznog HTML-a.
	*/
	public void getFormFieldValue() throws WrapperFieldParserException {
		String value = "";
		try {
			// Checks the plain text rather than the HTML, because an empty editor still returns an
			// HTML skeleton. Blank content is stored as "".
			if (!jep.getDocument().getText(0, jep.getDocument().getLength()).trim().equals("")) {
				value = ( (JEditorPane)valueComponent).getText();
			}
		} catch (Exception e) {
			//ignoriraj, vrati već postavljeni value
		}

		wrapperField.setValue(value);
	}

	/**
	* Ovo polje ne daje QBE kriterij.
	*
	* @return String uvijek prazan string
	*/
	public String getQbeString() {
		// This field contributes no query-by-example criterion.
		return "";
	}

	/**
	* Vraća broj znakova u polju za unos (potencijalno udaljeno od maksimalnog broja)
	*/
	protected int getCurrentCharLength(){
		// CHAR and VARCHAR count the length of the full HTML text, markup included. All other types
		// report 0.
		if (wrapperField.getType() == Types.CHAR || wrapperField.getType() == Types.VARCHAR) {
			return ((JEditorPane)valueComponent).getText().length();
		} else {
			return 0;
		}
	}

	/**
	* Vraća broj oktetova upisanih u polju za unos (potencijalno udaljeno od maksimalnog broja)
	*/
	protected int getCurrentOctetLength(){
		if(wrapperField.getType() == Types.CHAR || wrapperField.getType() == Types.VARCHAR) {
			// Octets are counted in the encoding of the wrapper's database connection.
			String encoding = ConnectionManager.getDatabaseEncoding(wrapperField.getWrapper().getConnection());
			return Utilities.getOctetLength(((JEditorPane)valueComponent).getText(), encoding);
		} else {
			return 0;
		}
	}

	/**
 	* Metoda koja nad instancom razreda KeyEvent računa i vraća kako treba
 	* pomicati fokus u sučelju forme u skladu s pritisnutom tipkom.
 	* @param e instanca razreda KeyEvent nad kojom se računa pomicanje fokusa
 	* @return cjelobrojnu konstantu koja predstavlja kretanje
 	*/
	 protected int getMovingDirection(KeyEvent e){
	 	// Key presses never move form focus from this field.
	 	return NOWHERE;
	 }

	/**
	* Metoda koja vrši implementaciju akcije koja se vezana uz dugme
	*
	* @param e ActionEvent
	*/
	private void izvrsiHTMLAkciju(ActionEvent e){
		// Focus goes to the editor first, because the kit's styled actions work on the focused
		// text component.
		jep.grabFocus();
		if (e.getSource() == btnB) {
			( (Action)commands.get("font-bold")).actionPerformed(e);
		} else if (e.getSource() == btnI) {
			( (Action)commands.get("font-italic")).actionPerformed(e);
		} else if (e.getSource() == btnU) {
			( (Action)commands.get("font-underline")).actionPerformed(e);
		} else if (e.getSource() == btnUnListItem) {
			( (Action)commands.get("InsertUnorderedListItem")).actionPerformed(e);
		} else if (e.getSource() == btnOrdListItem) {
			( (Action)commands.get("InsertOrderedListItem")).actionPerformed(e);
		}
	}

	/**
	* Postavlja veličinu fonta za označenu riječ u editpaneu.
	*
	* @param size String
	*/
	private void setFontSize(String size) {

		SimpleAttributeSet sizeAttr = new SimpleAttributeSet();
		sizeAttr.addAttribute(HTML.Attribute.SIZE, size);

		SimpleAttributeSet fontAttr = new SimpleAttributeSet();
		fontAttr.addAttribute(HTML.Tag.FONT, sizeAttr);

		HTMLFormDocument doc = (HTMLFormDocument) jep.getDocument();
		int start = jep.getSelectionStart();
		int end = jep.getSelectionEnd();

		// With a selection, FONT SIZE is merged (replace=false) into the selected characters.
		// Without one, the attributes are added to the kit's input attributes for text typed at the caret.
		if ( start != end ) {
			doc.setCharacterAttributes(start, end - start, fontAttr, false);
			jep.setDocument(doc);
		} else {
			try {
				doc.insertString(start, "", fontAttr);
				kit.getInputAttributes().addAttributes(fontAttr);
			} catch (BadLocationException e) {
				e.printStackTrace();
			}
			jep.setDocument(doc);
		}
		jep.grabFocus();
	}

	/**
	* Na temelju pozicije textcursora prilagodi toolbar: koja je veličina fonta, bold, italic ili underline...
	*
	*/
	private void prilagodiToolbar(){
		HTMLFormDocument doc = (HTMLFormDocument) jep.getDocument();
		int currentPos = jep.getSelectionStart();
		Element elt = doc.getCharacterElement(currentPos);

		// The toggle buttons show "pressed" when the character element at the caret, or any
		// element below it, carries the style.
		if (subelementContainsAttribute(elt, "font-style", "italic")){
			btnI.setBackground(pressedBack);
		} else {
			btnI.setBackground(normalBack);
		}
		if (subelementContainsAttribute(elt, "font-weight", "bold")){
			btnB.setBackground(pressedBack);
		} else {
			btnB.setBackground(normalBack);
		}
		if (subelementContainsAttribute(elt, "text-decoration", "underline")){
			btnU.setBackground(pressedBack);
		} else {
			btnU.setBackground(normalBack);
		}

		Object value = subelementAttributeValue(elt, "font-size");
		// With no font-size found, the combo shows the blank default entry.
		if (value == null){
			cboFontSizes.setSelectedItem(defaultFontSize);
		} else {
			cboFontSizes.setSelectedItem(String.valueOf(value));
		}
	}

	/**
	* Pod-element html dokumenta može imati set atributa. Ako on ili neki od njegovih pod-elemenata
	* ima navedeni atribut sa zadanom vrijednošću, metoda vraća true.
	*
	* @param e Element
	* @param attribName Object
	* @param attribValue Object
	* @return boolean
	*/
	private boolean subelementContainsAttribute(Element e, Object attribName, Object attribValue){
		AttributeSet attrs = e.getAttributes();
		Enumeration enumeration = attrs.getAttributeNames();
		while(enumeration.hasMoreElements()){
			Object name = enumeration.nextElement();
			Object value = attrs.getAttribute(name);
			// Names and values are compared through toString, so CSS keys such as "font-weight"
			// match without needing the exact key object.
			if (name.toString().equals(attribName.toString()) && value.toString().equals(attribValue.toString())){
				return true;
			}
		}
		for (int i = 0; i < e.getElementCount(); i++){
			if (subelementContainsAttribute(e.getElement(i), attribName, attribValue)){
				return true;
			}
		}
		return false;
	}

	/**
	* Ako postoji element sa zadanim atributom u html dokumentu, metoda vraća njegovu vrijednost,
	* ako ne vraća null.
	*
	* @param e Element
	* @param attribName Object
	* @return Object
	*/
	private Object subelementAttributeValue(Element e, Object attribName){
		AttributeSet attrs = e.getAttributes();
		Enumeration enumeration = attrs.getAttributeNames();
		while(enumeration.hasMoreElements()){
			Object name = enumeration.nextElement();
			if (name.toString().equals(attribName.toString())){
				return attrs.getAttribute(name);
			}
		}
		for (int i = 0; i < e.getElementCount(); i++){
			Object value = subelementAttributeValue(e.getElement(i), attribName);
			if (value != null){
				return value;
			}
		}
		return null;
	}


	/**
	* Otvara dijalog sa svojstvima linka za tekst na poziciji kursora te, ovisno o
	* unesenom URL-u, dodaje ili uklanja link.
	*
	*/
	private void handleLink(){
		// Stvori i postavi property dijalog
		LinkPropertiesDialog lpd = new LinkPropertiesDialog(getForm().getParentFrame().getMainFrame(), "Link properties");

		// Koja je to riječ na poziciji kursora
		HTMLFormDocument doc = (HTMLFormDocument) jep.getDocument();
		Element elt = doc.getCharacterElement(jep.getSelectionStart());

		AttributeSet attrs = elt.getAttributes();

		// Za sada nemamo href
		String href = null;

		String ime = "";
		try {
			ime = doc.getText(elt.getStartOffset(), elt.getEndOffset() - elt.getStartOffset());
		} catch (BadLocationException e1) {
			e1.printStackTrace();
		}

		// Ako je word under cursor link...
		if (attrs.getAttribute(HTML.Tag.A) != null){
			// Nema potrebe za dohvatiti riječ
			// Uzmi URL
			href = (String)((SimpleAttributeSet)attrs.getAttribute(HTML.Tag.A)).getAttribute(HTML.Attribute.HREF);
		} else {
			// Dohvati riječ
			ime = getWordUnderCursor(doc, jep.getSelectionStart());
		}
		// naziv će biti - što god je bilo
		if (ime != null){
			lpd.setName(ime);
		}
		// Ako je bio href (prethodno je bio link) postavi u dijalog
		if (href != null){
			lpd.setUrl(href);
		}

		// Prikaži i čekaj
		lpd.showDialog();
		// On cancel nothing changes. A null or blank URL removes the link, and any other URL adds
		// or replaces it.
		if (!lpd.getCanceled() ){
			String url = lpd.getUrl();
			// Ako je url null ili je prazan string, uklanjamo link
			if (url != null) {
				if (! url.trim().equals("")){
					dodajLink(lpd.getUrl());
				} else {
					ukloniLink();
				}
			} else {
				ukloniLink();
			}
		}
		jep.grabFocus();
	}

	/**
	* Uklanja HTML link u odabranom elementu koji je kojim slučajem bio link
	*
	*/
	private void ukloniLink(){
		HTMLFormDocument doc = (HTMLFormDocument) jep.getDocument();
		Element elt = doc.getCharacterElement(jep.getSelectionStart());
		AttributeSet attrs = elt.getAttributes();
		StyleSheet ss = doc.getStyleSheet();
		// Builds a copy of the element's attributes without A. It is applied with replace=true so
		// that the old set is overwritten rather than merged.
		attrs = ss.removeAttribute(attrs, HTML.Tag.A);
		
		doc.setCharacterAttributes(elt.getStartOffset(), elt.getEndOffset() - elt.getStartOffset(), attrs, true);
		jep.setDocument(doc);
	}

	/**
	* Dodaj link u za to pogodan odabrani element
	*
	* @param url String
	*/
	private void dodajLink(String url){
		// Stvori svoj novi attribut set i dodaj mu link
		SimpleAttributeSet hrefAttr = new SimpleAttributeSet();
		hrefAttr.addAttribute(HTML.Attribute.HREF, url);
		SimpleAttributeSet attrs = new SimpleAttributeSet();
		attrs.addAttribute(HTML.Tag.A, hrefAttr);
		int start = jep.getSelectionStart();
		int end = jep.getSelectionEnd();
		HTMLFormDocument doc = (HTMLFormDocument) jep.getDocument();
		// Ako je nešto selektirano, link se postavlja na selekciju...
		if ( start != end ) {
			doc.setCharacterAttributes(start, end - start, attrs, false);
			jep.setDocument(doc);
		} else {
			// ...inače na riječ pod kursorom
			int prvi = getStartIndexOfWordUnderCursor(doc, start);
			int zadnji = getEndIndexOfWordUnderCursor(doc, start);
			// prvi and zadnji are the delimiter positions, so the range starts one past prvi and
			// stops before zadnji. Example: in "ab cd ef" with the caret at 4, prvi=2 and
			// zadnji=5, which gives offset 3 and length 2, the word "cd".
			doc.setCharacterAttributes(prvi + 1 , zadnji - prvi - 1, attrs, false);
			jep.setDocument(doc);
		}
		jep.grabFocus();
	}

	/**
	* Vraća string koji se nalazi najbliže poziciji kursora
	* ili je trenutno selektiran...
	*
	* @param doc HTMLFormDocument - na kojem djelujemo
	* @param currentPosition int - početna pozicija kursora
	* @return String
	*/
	private String getWordUnderCursor(HTMLFormDocument doc, int currentPosition){
		// Buduće tekstualno polje
		String word="";

		// Jel nešto selektirano?
		int start = jep.getSelectionStart();
		int end = jep.getSelectionEnd();
		if (start != end ) {
			// Ako je - upiši riječ
			try {
				word = doc.getText(start, end - start);
			} catch (BadLocationException e) {
				e.printStackTrace();
			}
		} else {
			// Ništa nije selektirano pa nađi gdje je riječ
			int prvi = getStartIndexOfWordUnderCursor(doc, currentPosition);
			int zadnji = getEndIndexOfWordUnderCursor(doc, currentPosition);
			try {
				// The range spans from one delimiter to the other inclusive. trim removes any
				// surrounding spaces and line breaks.
				word = doc.getText(prvi, zadnji - prvi + 1).trim();

				if (word.startsWith("\n")){
					word = word.substring(1); // izbaci \n
				}
				if (word.endsWith("\n")){
					// This strips two characters from the end.
					word = word.substring(0, word.length() - 2);
				}
			} catch (BadLocationException e) {
				e.printStackTrace();
			}
		}
		return word;
	}

	/**
	* Nalazi indeks najbližeg razgraničenja riječi lijevo od pozicije kursora
	*
	* @param doc HTMLFormDocument
	* @param currentPosition int
	* @return int
	*/
	private int getStartIndexOfWordUnderCursor(HTMLFormDocument doc, int currentPosition){
		int prvi = 0;
		int tmp = -1;
		try {
			String pom = doc.getText(0, currentPosition);
			for (int i = 0; i < wordBreaks.length; i++){
				tmp = pom.lastIndexOf(wordBreaks[i]);
				// Keeps the rightmost delimiter before the caret. Because the test is tmp > prvi,
				// a delimiter at index 0 and "not found" (-1) both leave prvi at 0.
				if (tmp > prvi){
					prvi = tmp;
				}
			}
			if (prvi < 0){
				prvi = 0;
			}
		} catch (BadLocationException e) {
			e.printStackTrace();
		}
		return prvi;
	}


	/**
	* Nalazi indeks najbližeg razgraničenja riječi desno od pozicije kursora
	*
	* @param doc HTMLFormDocument
	* @param currentPosition int
	* @return int
	*/
	private int getEndIndexOfWordUnderCursor(HTMLFormDocument doc, int currentPosition){
		int zadnji = doc.getLength();
		int tmp = zadnji;
		try {
			String pom = doc.getText(0, doc.getLength());
			for (int i = 0; i < wordBreaks.length; i++){
				tmp = pom.indexOf(wordBreaks[i], currentPosition);
				// Keeps the nearest delimiter at or after the caret. tmp > 0 drops "not found" and
				// a delimiter at index 0.
				if (tmp > 0 && tmp < zadnji){
					zadnji = tmp;
				}
			}
			// When no delimiter follows the caret, the end is pulled back to the last character of
			// the document.
			if (zadnji == doc.getLength()){
				zadnji--;
			}
			if (zadnji < 0){
				zadnji = currentPosition;
			}
		} catch (BadLocationException e) {
			e.printStackTrace();
		}
		return zadnji;
	}

	/**
	* Privatna klasa koja predstavlja dijalog za unos svojstava linka (naziv i URL).
	*/
	private class LinkPropertiesDialog extends BasicDialog {
		private String url;
		private String name;
		private boolean canceled = false;

		private JTextField tfURL;
		private JTextField tfName;

		/**
		* Constructor.
		*
		* @param parent Frame
		* @param title String
		*/
		public LinkPropertiesDialog(Frame parent, String title) {
			super(parent, title);

			// Panel za oba retka
			JPanel panel = new JPanel();

			// Labele
			JLabel lblURL = new JLabel("URL");
			JLabel lblName = new JLabel("Naziv");

			// Stvori textfieldove...
			tfURL = new JTextField(20);
			tfName = new JTextField(20);
			// The name only shows the text being linked and cannot be edited here, so only the URL
			// comes from the user.
			tfName.setEditable(false);

			// ... u svoje panele - desno poravnato
			JPanel pnl1 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
			JPanel pnl2 = new JPanel(new FlowLayout(FlowLayout.RIGHT));

			// Dodaj labelu i textfield u svoj panel
			pnl1.add(lblName);
			pnl1.add(tfName);
			pnl2.add(lblURL);
			pnl2.add(tfURL);

			// Stvori layout i dodaj oba panela unutra
			panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
			panel.add(pnl1);
			panel.add(pnl2);

			fieldPanel.setLayout(new BorderLayout());
			fieldPanel.add(panel, BorderLayout.CENTER);

			// Dodaj gumbe
			addOkCancelButtons();

			finishAdd();

			// veličina okvira
			pack();
			// Widens the packed dialog by half and heightens it by a tenth; for example, 200x100
			// becomes 300x110.
			setSize((int)(getWidth() * 1.5), (int)(getHeight() * 1.1));

			setLocation(GUIApplicationContext.getCenteredOnScreen(this));
		}

		/**
		* Metoda koja se poziva pritiskom na dugme Ok.
		* Pamti unesene vrijednosti i zatvara dijalog.
		*/
		public void ok(){
			// Values are read from the fields only on OK, so getUrl after a cancel still returns
			// whatever was set before showing.
			url = tfURL.getText();
			name = tfName.getText();
			canceled = false;
			super.ok();
		}

		/**
		* Metoda koja pokreće odgovarajuće akcije vezane uz pritisak korisnika na dugme Cancel.
		* U biti samo zatvara dijalog.
		*/
		public void cancel(){
			canceled = true;
			super.cancel();
		}

		/**
		* Je li dijalog otkazan
		*
		* @return boolean
		*/
		public boolean getCanceled(){
			return canceled;
		}

		/**
		* Dohvat naziva
		*
		* @return String
		*/
		public String getName(){
			return name;
		}

		/**
		* Dohvat url
		*
		* @return String
		*/
		public String getUrl(){
			return url;
		}

		/**
		* Koja vrijednost je početna (učitana iz jep-a)
		*
		* @param url String
		*/
		public void setUrl(String url) {
			this.url = url;
		}

		/**
		* Koji je naziv postojećeg ili novog...
		*
		* @param name String
		*/
		public void setName(String name) {
			this.name = name;
		}

		/**
		* Popunjava polja dijaloga početnim vrijednostima i prikazuje dijalog.
		*/
		public void showDialog(){
			// Pre-fills the fields from setUrl and setName; null values leave the fields as they
			// were.
			if (this.url != null){
				tfURL.setText(this.url.toString());
			}
			if (this.name != null){
				tfName.setText(this.name);
			}
			tfName.grabFocus();
			show();
		}
	}

	/**
	* Metoda za debugging koja uzima vršni element iz html dokumenta i prolazi kroz sve elemente u dokumentu.
	*
	*/
	private void daVidimoElemente(){
		HTMLFormDocument doc = (HTMLFormDocument)jep.getDocument();
		Element root = doc.getDefaultRootElement();
		prikaziPodElemente(root);
	}

	/**
	* Rekurzivna metoda koja dohvaća atribute elementa i njegovih pod-elemenata.
	*
	* @param e Element
	*/
	private void prikaziPodElemente(Element e){
		AttributeSet attrs = e.getAttributes();
		Enumeration enumeration = attrs.getAttributeNames();
		while(enumeration.hasMoreElements()){
			Object name = enumeration.nextElement();
			attrs.getAttribute(name);
		}
		for (int i = 0; i < e.getElementCount(); i++){
			prikaziPodElemente(e.getElement(i));
		}
	}

}
