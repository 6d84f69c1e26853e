/*
 * Builds the single-record form for language versions of certificates: code, language, the joined
 * certificate name and active flag, and two monospaced text areas for the template and XSL. Unless
 * the run is a DevApplication with Globals.isDjelatnikCP set, the wrapper is restricted to
 * certificates whose ePotvrda is 'N'. Two extra buttons load the template text from a file into
 * the bound wrapper field or write it to a file, and refreshButtons enables them according to the
 * form's FSA state. The constructor order is required because field binding reads the wrapper
 * built first.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.ControlButton;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.PerLayoutConstraint;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.LongvarcharField;
import hr.fer.zpm.dev.DevApplication;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.PotvrdaJezikWrapper;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JTextArea;
import javax.swing.UIManager;

/**
 * Forma za potvrde
 * 
 */
public class PotvrdaJezikForm extends FreeForm {
	
	/**
	 * Referenca na wrapper klasu.
	 */
	protected PotvrdaJezikWrapper potvrdaJezik;
	
	/**
	 * Kontrolni gumbi za forme za velike tekstove.
	 */
	protected ControlButton 
		ucitaj,
		spremi;
	
    /**
     * Konstruktor.
     *
     * @param frame Okvir u kojem se forma prikazuje.
     */
	public PotvrdaJezikForm(FormFrame frame) {
		super(frame);
		this.setDefaultWrapper(); 
		this.setDefaultFormFields();
		this.addToForm();
	}
	
	/**
	 * Postavlja wrapper za trenutnu formu. Wrapper vezuje formu za bazu.
	 */
	public void setDefaultWrapper() {
		this.setWrapper(this.potvrdaJezik = new PotvrdaJezikWrapper());

		// The filter is skipped only when both conditions hold. In every other case the subquery
		// keeps only rows whose sifPotvrda points at a potvrda row with ePotvrda = 'N'.
		if(!DevApplication.isDevApp() || !Globals.isDjelatnikCP) {
			//Filter da se vide samo potvrde bez elektroničkog pečata
			String dodatniUvjet = " potvrdaJezik.sifPotvrda IN (SELECT potvrda.sifPotvrda FROM potvrda WHERE ePotvrda = 'N')";
			this.potvrdaJezik.getQBEManager().setPredefinedWherePart(dodatniUvjet);
		}
		
		this.potvrdaJezik.setDefaultOrderBy();
	}
	
	/**
	 * Postavlja default formfielde za trenutnu formu - popis polja i ostalih GUI
	 * elemenata na koja korisnik unosi i mijenja podatke za pojedinog korisnika.
	 */
	public void setDefaultFormFields() {
		FormField sifPotvrdaFF = new TextFormField("F.sifPotvrda", "Potvrda", "", 3, this); 
		this.addFormField(sifPotvrdaFF, this.potvrdaJezik.sifPotvrda);
		
		// Empty label: the certificate name from the joined potvrda record follows the code on the
		// same row and serves as its description.
		FormField potvrdaNazPotvrdaFF = new TextFormField("F.potvrdaNazPotvrda", "", "", 31, this); 
		this.addFormField(potvrdaNazPotvrdaFF, this.potvrdaJezik.potvrda.nazPotvrda);
		this.simpleLayoutAddNewline();
		
		FormField oznJezikFF = new TextFormField("F.oznJezik", "Jezik", "", 2, this); 
		this.addFormField(oznJezikFF, this.potvrdaJezik.oznJezik);
		
		FormField jezikNazJezikFF = new TextFormField("F.jezikNazJezik", "", "", 15, this); 
		this.addFormField(jezikNazJezikFF, this.potvrdaJezik.jezik.nazJezik);

		ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
		FormField aktivnaFF = GUIApplicationContext.getGuiVersion() == 1
			? new TextFormField("F.aktivna", "Aktivna potvrda", "", 2, this)
			: ComboBoxFormFieldFactory.createComboBoxFormField("F.aktivna", "Aktivna potvrda", "", 3, 
					new String[] { "D", "N"},
					new String[] { "Da", "Ne"}, 
					new Icon[] { yesIcon, noIcon }, 
					"D", false, false, 
					this);
		// The flag is bound to the joined potvrda record's aktivna column, not to a column of
		// potvrdaJezik itself.
		this.addFormField(aktivnaFF, this.potvrdaJezik.potvrda.aktivna);
		this.simpleLayoutAddNewline();

		FormField templateFF = new TextAreaFormField(
				"F.template", 
				"Template", 
				"", 0, 0, 
				35, 7, 0, 0, 0, 0, 30, 20, 
				this);
		((JTextArea) templateFF.getValueComponent()).setWrapStyleWord(false);
		((JTextArea) templateFF.getValueComponent()).setLineWrap(false);
		// Derives a monospaced font with the area's current style and one point smaller, e.g. 12
		// becomes 11; the same font2 is reused for the XSL area.
		Font font = ((JTextArea) templateFF.getValueComponent()).getFont();
		Font font2 = new Font("monospaced", font.getStyle(), font.getSize()-1);
		((JTextArea) templateFF.getValueComponent()).setFont(font2);
		this.addFormField(templateFF, potvrdaJezik.template);
		this.simpleLayoutAddNewline(7);

		FormField XSLFF = new TextAreaFormField(
				"F.XSL", 
				"XSL", 
				"", 0, 0, 
				35, 7, 0, 0, 0, 0, 30, 20, 
				this);
		((JTextArea) XSLFF.getValueComponent()).setWrapStyleWord(false);
		((JTextArea) XSLFF.getValueComponent()).setLineWrap(false);
		((JTextArea) XSLFF.getValueComponent()).setFont(font2);
		this.addFormField(XSLFF, potvrdaJezik.XSL);
		this.simpleLayoutAddNewline(2);
		
		//-------- Napravi gumbi za učitavanje/spremanje iz datoteke -------
		this.ucitaj = new ControlButton("Učitaj");
		this.spremi = new ControlButton("Spremi");
		
		// The approval message is shown only when ucitajTemplate returns 1. Cancellation and
		// errors return 0, and errors set their own message.
		this.ucitaj.addActionListener(new ActionListener(){
  			public void actionPerformed(ActionEvent e) {
  				int retVal = ucitajTemplate();
  				if(retVal == 1) {
  	 				setMessage("Uspješno učitano iz datoteke.", Message.APPROVAL);
  				}
  			}
  		});
    	// Shows the approval message on a return of 1; write errors return 0 after setting their
    	// own message.
    	this.spremi.addActionListener(new ActionListener(){
  			public void actionPerformed(ActionEvent e) {
  				int retVal = spremiTemplate();
  				if(retVal == 1) {
  	 				setMessage("Uspješno spremljeno u datoteku.", Message.APPROVAL);
  				}
  			}
  		});
    	
		// Colours both buttons like form field labels, using the UIManager key
		// FormField.labelForeground.
		this.ucitaj.setForeground((Color) UIManager.get("FormField.labelForeground"));
		this.spremi.setForeground((Color) UIManager.get("FormField.labelForeground"));
		
		// Both buttons sit at row 13 with a fixed 6x1 size, east-aligned. The same constraint
		// object is reused for spremi with only xPos moved from 32 to 36.
		PerLayoutConstraint plc = new PerLayoutConstraint();
		plc.xPos = 32;
		plc.yPos = 13;
  		plc.xSize = 6;
  		plc.ySize = 1;
  		plc.isUpsizableX = false;
  		plc.isUpsizableY = false;
  		plc.isDownsizableX = false;
  		plc.isDownsizableY = false;
  		plc.alignment = PerLayoutConstraint.EAST;
  		this.addFormComponent(this.ucitaj, plc);
  		plc.xPos = 36;
  		plc.yPos = 13;
  		this.addFormComponent(this.spremi, plc);
  	}
  	
  	/**
  	 * Loading is allowed only in INSERT_STARTED and UPDATE_STARTED because it overwrites the field. Saving is also
  	 * allowed in a data state, since it only reads the field.
  	 */
  	public void refreshButtons() {
		super.refreshButtons();
		// stanja INSERT_STARTED i UPDATE_STARTED su izmjena i unos
  		this.ucitaj.setEnabled(this.fsa.getState() == FSA.INSERT_STARTED ||
				this.fsa.getState() == FSA.UPDATE_STARTED);
		this.spremi.setEnabled(this.fsa.getState() == FSA.INSERT_STARTED ||
				this.fsa.getState() == FSA.UPDATE_STARTED ||
				this.fsa.isDataState());
  	}
  	
	protected int ucitajTemplate() {
		// Takes the wrapper field behind the F.template form field, which setDefaultFormFields
		// bound to potvrdaJezik.template; the cast requires it to be a LongvarcharField.
		LongvarcharField template = (LongvarcharField) this.getFormField("F.template").getWrapperField();
		String strTemplate = "";
		
		final int BUFFER_SIZE = 512;
		char[] pom = new char[BUFFER_SIZE];
    	BufferedReader in;
    	int num;

    	try
    	{
    		JFileChooser fic = new JFileChooser();
    		fic.setDialogTitle("Učitavanje iz datoteke");
    		fic.setApproveButtonToolTipText("Učitaj iz datoteke");
    		 
    		//Show it.
    		int returnVal = fic.showDialog(PotvrdaJezikForm.this, "Učitaj");
    				
    		//Process the results.
    		if (returnVal != JFileChooser.APPROVE_OPTION)
    			return 0;

    		File file = fic.getSelectedFile();
    		
    		in = new BufferedReader(new FileReader(file));
        	// Reads in chunks of up to 512 characters until read returns -1, appending only the
        	// num characters actually filled. For example, a 1,200-character file can arrive as
        	// 512 + 512 + 176.
        	while ((num = in.read(pom)) > -1)
        		strTemplate += new String(pom, 0, num);
        	in.close();
        	
        	// The file content replaces the whole field value. wrapperToForm then copies wrapper
        	// values back into the visible controls so the text area shows it.
        	template.setString(strTemplate); 
			wrapperToForm();
			
			return 1;

    	} catch (FileNotFoundException e) {
    		// FileNotFoundException is caught before IOException because it is a subclass of it;
    		// both paths fall through to return 0.
    		setMessage("Dogodila se greška prilikm otvaranja datoteke!");
    	} catch (IOException e) {
    		setMessage("Dogodila se greška prilikom čitanja iz datoteke!");
    	}
    	return 0;
	}
	
	protected int spremiTemplate() {
		// Reads the same F.template wrapper field that ucitajTemplate fills.
		LongvarcharField template = (LongvarcharField) this.getFormField("F.template").getWrapperField();
		
    	FileWriter out;

    	try
    	{
    		JFileChooser fic = new JFileChooser();
    		fic.setDialogTitle("Spremanje u datoteku");
    		
    		fic.setApproveButtonToolTipText("Spremi u datoteku");
    		 
    		//Show it.
    		int returnVal = fic.showDialog(PotvrdaJezikForm.this, "Spremi");
    				
    		//Process the results.
    		if (returnVal == JFileChooser.APPROVE_OPTION) {
    			File file = fic.getSelectedFile();
    			// FileWriter truncates an existing file and uses the platform default charset, as
    			// FileReader does when loading.
    			out = new FileWriter(file);
    			out.write(template.getString());
    			out.close();    		
    		}
    		return 1;

    	} catch (FileNotFoundException e) {
    		setMessage("Dogodila se greška prilikom otvaranja datoteke!");
    	} catch (IOException e) {
    		setMessage("Dogodila se greška prilikom pisanja u datoteku!");
    	}    	
    	return 0;
	}
}
