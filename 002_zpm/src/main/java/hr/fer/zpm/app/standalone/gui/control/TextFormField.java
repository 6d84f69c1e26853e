package hr.fer.zpm.app.standalone.gui.control;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.common.Utilities;
import hr.fer.zpm.db.app.standalone.ConnectionManager;
import hr.fer.zpm.db.wrapper.QBEParserException;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.UIManager;
import javax.swing.text.JTextComponent;

/**
 * Element forme za prikaz i unos tekstualne vrijednosti. Osnovna komponenta je polje izvedeno iz JTextField klase.
 */
public class TextFormField extends AbstractTextFormField {

	/**
	 * Zadano poravnanje
	 */
	protected int defaultAlignment;
	
	/**
	 * Trenutno poravnanje
	 */
	protected int currentAlignment;
	
	/**
	 * Regularni izraz kojim se verificira unesena vrijednost
	 */
	private String verificationRegEx;
	
	
	/**
	 * Kreira TextFormField s nazivom fieldName, oznacenim s preLabel ispred,
	 * postLabel iza, sirine charLen znakova, u zadanoj formi form.
	 * 
	 * @param fieldName - naziv TextFormField-a
	 * @param preLabel - naziv s lijeve strane kontrole
	 * @param postLabel - naziv s desne strane kontrole
	 * @param charLen - sirina komponente u znakovima
	 * @param form - forma
	 */
	public TextFormField(String fieldName, String preLabel, String postLabel,
			int charLen, ClassicForm form) {
		this(fieldName, preLabel, postLabel, 0, 0, charLen, 1, 0, 0, 0, 0,
				form);
	}
	
	/**
	 * Kreira TextFormField s nazivom fieldName, oznacenim s preLabel ispred,
	 * postLabel iza, u zadanoj formi form.
	 * 
	 * @param fieldName - naziv TextFormField-a
	 * @param preLabel - naziv s lijeve strane kontrole
	 * @param postLabel - naziv s desne strane kontrole
	 * @param formRow -  redak, odnosno, indeks retka (smjer od gora prema dolje), 
	 * u kojem se nalazi kontrola u formi
	 * @param formColumn - stupac, odnosno, indeks stupca (smjer od lijevo prema desno), 
	 * u kojem se nalazi kontrola u formi
	 * @param formFieldCharWidth - ukupna sirina komponente u znakovima
	 * @param formFieldCharHeight - ukupna visina komponente u znakovima
	 * @param formPreLabelRow Broj prethodnih redaka od pocetnog retka u kojem se nalazi komponenta
	 * @param formPreLabelColumn Broj prethodnih stupaca od pocetnog stupca u kojem je 
	 * smjestena komponenta
	 * @param formPostLabelRow Broj sljedecih redaka od zavrsnog retka u kojem se nalazi komponenta
	 * @param formPostLabelColumn Broj sljedecih stupaca od zavrsnog stupca u kojem je smjestena
	 * komponenta
	 * @param form - forma
	 */
	public TextFormField(String fieldName, String preLabel,
			String postLabel, int formRow, int formColumn,
			int formFieldCharWidth, int formFieldCharHeight, int formPreLabelRow,
			int formPreLabelColumn, int formPostLabelRow,
			int formPostLabelColumn, ClassicForm form) {
		super(fieldName, preLabel, postLabel, formRow, formColumn,
				formFieldCharWidth, formFieldCharHeight, formPreLabelRow,
				formPreLabelColumn, formPostLabelRow, formPostLabelColumn, form);
		valueComponent = new FormTextField(formFieldCharWidth);
		valueComponent.setBackground(UIManager.getColor("FormField.inactiveBackground"));
		valueComponent.setFont(UIManager.getFont("FormField.font"));
		((JTextField)valueComponent).setDocument(new FormDocument());
		if (GUIApplicationContext.getGuiVersion() == 1){
			((JTextField)valueComponent).setBorder(UIManager.getBorder("FormField.border"));
		}
		valueComponent.addMouseListener(defaultMouseListener);
		valueComponent.addKeyListener(defaultKeyListener);
		valueComponent.addFocusListener(textFocusListener);
		formComponent = valueComponent;
	}

	/**
	 * View mode restores the configured alignment; query mode forces left alignment so criteria
	 * are typed from the left.
	 */
	public void setActiveForView() {
		super.setActiveForView();
		currentAlignment = defaultAlignment;
	}
	
	public void setActiveForQuery() {
		super.setActiveForQuery();
		
		currentAlignment = JTextField.LEFT;
	}

	public void setDefaultAlignment(int alignment) 
	{
		defaultAlignment = alignment;	
	}

	public int getDefaultAlignment() 
	{
		return defaultAlignment;
	}

	public String getQbeString() {
		return ((JTextField) valueComponent).getText();
	}

	/**
	 * The raw text becomes the query string and is parsed at once, so a malformed condition throws
	 * QBEParserException here.
	 */
	public void parseValueQuery() throws QBEParserException {
		String qbeString = getQbeString();
				wrapperField.setQbeString(qbeString);
				wrapperField.fieldCondParse();
	}
		
	
	/**
	 * Poziva se tijekom aktivacije kontrole
	 */
	public void activate(int toolTipKey)
	{
		// Alignment is applied on activation, after the mode has set currentAlignment.
		super.activate(toolTipKey);
		((JTextField)valueComponent).setHorizontalAlignment(currentAlignment);
	}
	
	/**
	 * Vraca duljinu trenutnog stringa
	 * @returns broj znakova u polju
	 */
	protected int getCurrentCharLength() 
	{
		return ((JTextField) valueComponent).getText().length();
	}

	/**
	 * Vraca duljinu trenutnog stringa u byteovima za tekstualna polja
	 * @returns broj byteova u polju
	 */
	protected int getCurrentOctetLength() 
	{
		String encoding = ConnectionManager.getDatabaseEncoding(wrapperField.getWrapper().getConnection());
		return Utilities.getOctetLength(((JTextField) valueComponent)
				.getText(), encoding);
	}
	
	/**
	 * FormTextField klasa koja je opet izvedena iz JTextField klase
	 *
	 */
	class FormTextField extends JTextField implements FocusControlable 
	{

		/**
		 * Kreira novo FormTextField polje sirine columns znakova
		 * @param columns - sirina u znakovima
		 */
		public FormTextField(int columns) 
		{
			super(columns);
                	// tipka kontekstnog izbornika otvara izbornik polja
                	registerKeyboardAction(new ActionListener(){
                            // The menu opens at the field's right edge, top row, since a key press
                            // has no mouse position.
                            public void actionPerformed(ActionEvent ae) {
                                form.actionByMouse(TextFormField.this, getValueComponent(), getValueComponent().getWidth(), 0);
                            }
                        }, 
                	KeyStroke.getKeyStroke(KeyEvent.VK_CONTEXT_MENU, 0, false), JComponent.WHEN_FOCUSED);
		}

		protected void processMouseEvent(MouseEvent e) 
		{
			if (e.getID() == MouseEvent.MOUSE_ENTERED
					|| e.getID() == MouseEvent.MOUSE_EXITED
					|| e.getID() == MouseEvent.MOUSE_DRAGGED
					|| e.getID() == MouseEvent.MOUSE_MOVED)
				super.processMouseEvent(e);
			else 
			{
				if (isEnabled()) 
				{
					if (isFocusEnabled()) 
					{
						if (form.isFocusedField(TextFormField.this))
						{
                                                    // A popup trigger on the focused field saves the
                                                    // selection and opens the field menu instead of
                                                    // passing the event on, so the selection is not lost
                                                    // to the click.
                                                    if (e.isPopupTrigger()){
                                                        saveSelectionForRestore();
                                                        form.actionByMouse(TextFormField.this, getValueComponent(), e.getX(), e.getY());
                                                    }
                                                    else {
							super.processMouseEvent(e);
							if (e.getID() == MouseEvent.MOUSE_PRESSED)
								form.setLastFocusedComponent();
							requestFocus();
                                                    }
						} else 
						{
							// Clicks on an unfocused field do not reach the text field; a press
							// only transfers form focus.
							if (e.getID() == MouseEvent.MOUSE_PRESSED) 
							{
                                                                // notify currently focused 
                                                                // field to do all that is needed 
                                                                // before loosing focus!!
                                                                if (form.getFocusedField() != null)
                                                                        form.getFocusedField().clearBeforeLosingFocus();

								form.moveFocusByMouse(TextFormField.this);
								form.hidePopup();
							}
						}
					}
				}
			}
		}

		public void updateUI()
		{
			super.updateUI();
			if (GUIApplicationContext.getGuiVersion() == 1)
				this.setBorder(UIManager.getBorder("FormField.border"));
			this.setFont(UIManager.getFont("FormField.font"));
			this.setBackground(UIManager.getColor("FormField.inactiveBackground"));
		}
		
	}
	
	public void setVerificationRegEx(String verificationRegEx) {
		this.verificationRegEx = verificationRegEx;
	}

	/**
	 * Verificira vrijednost trenutnog polja
	 * @return <b>true</b> - vrijednost je zadovoljila uvjet <br><b>false</b> - vrijednost nije zadovoljila uvjet
	 */
	
	public boolean verifyValue() {
		// A missing or empty pattern accepts any value, and an empty value passes whatever the
		// pattern.
		if (verificationRegEx == null || verificationRegEx.equals(""))
			return true;
		
		String value= ((JTextComponent) valueComponent).getText();
		if (value == null || value.equals(""))
			return true;
		
		// matches requires the whole text to fit the pattern, not just a part.
		return value.matches(verificationRegEx);
	}
}
