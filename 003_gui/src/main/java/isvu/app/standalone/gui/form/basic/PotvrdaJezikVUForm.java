/*
 * Edits one PotvrdaJezikVUWrapper row through a free-layout form. The wrapper is built first, then
 * text, combo and text-area fields are bound to its own and joined columns, and addToForm finishes
 * the form. The institution fields are pre-filled from Globals.temUstanova before a query or
 * insert. Two extra buttons move the template text between the bound LongvarcharField and a file
 * picked in a JFileChooser, and refreshButtons enables them from the state of fsa.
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
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.PotvrdaJezikVUWrapper;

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

@SuppressWarnings("serial")
public class PotvrdaJezikVUForm extends FreeForm{
	/**
	 * Row wrapper the form is bound to. It is set in setDefaultWrapper, and every addFormField
	 * call in setDefaultFormFields reads its members, so it must be set before the fields are
	 * built.
	 */
	protected PotvrdaJezikVUWrapper potvrdaJezikVU;
	/**
	 * Button that loads a chosen file into the template field through ucitajTemplate.
	 */
	protected ControlButton ucitaj;
	/**
	 * Button that writes the template field to a chosen file through spremiTemplate.
	 */
	protected ControlButton spremi;
	
	
	public PotvrdaJezikVUForm(FormFrame frame) {
		// The order of these three calls matters. The fields bind to members of potvrdaJezikVU,
		// which is null until setDefaultWrapper runs, and addToForm comes only after all fields
		// and buttons exist.
		super(frame);
		this.setDefaultWrapper();
		this.setDefaultFormFields();
		this.addToForm();
	}
	
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec=new RowWrapperExpandConstraint();
		// The pipe-separated paths, all under /potvrdaJezikVU, name the related rows the wrapper
		// is built with. The potvrdaVU, potvrda, jezik and genOrgJed columns bound in
		// setDefaultFormFields come from these paths.
		rwec.setAttachPattern("/potvrdaJezikVU|/potvrdaJezikVU/potvrdaVU|"+
			"/potvrdaJezikVU/jezik|/potvrdaJezikVU/potvrdaVU/potvrda|"+
			"/potvrdaJezikVU/potvrdaVU/orgJed/genOrgJed");
		this.setWrapper(potvrdaJezikVU = new PotvrdaJezikVUWrapper(rwec));
		potvrdaJezikVU.setDefaultOrderBy();
	}
	
	public void setDefaultFormFields() {
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko u\u010dili\u0161te", "",4, this);
		this.addFormField(sifVUFF, potvrdaJezikVU.sifVU);
		FormField nazVUFF = new TextFormField("F.nazVU", "","", 32, this);
		this.addFormField(nazVUFF, potvrdaJezikVU.potvrdaVU.orgJed.nazOrgJed);
		FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "","", 22, this);
		this.addFormField(orgJedNazGenOrgJedFF, potvrdaJezikVU.potvrdaVU.orgJed.genOrgJed.nazOrgJed);
		this.simpleLayoutAddNewline();
		FormField sifPotvrdaFF = new TextFormField("F.sifPotvrda", "Potvrda", "", 3, this);
		this.addFormField(sifPotvrdaFF, potvrdaJezikVU.sifPotvrda);
		FormField nazPotvrdaFF = new TextFormField("F.nazPotvrda", "", "", 27, this);
		this.addFormField(nazPotvrdaFF, potvrdaJezikVU.potvrdaVU.potvrda.nazPotvrda);

		ImageIcon yesIcon=GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon=GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
		FormField potvrdaAktivnaFF;
		// With GUI version 1 the flag is a two-character text field. Otherwise it is a combo box
		// that stores D or N, shows Da or Ne with the accept or error icon, and starts at D.
		if(GUIApplicationContext.getGuiVersion()==1){
			potvrdaAktivnaFF = new TextFormField("F.potvrdaAktivna", "Aktivna","", 2, this);		
		}else{
			potvrdaAktivnaFF=ComboBoxFormFieldFactory.createComboBoxFormField("F.potvrdaAktivna","Aktivna","",3, new String[]{"D", "N"}, new String[]{"Da", "Ne"}, new Icon[]{yesIcon,noIcon},"D",false,false,this);
		}
		this.addFormField(potvrdaAktivnaFF, potvrdaJezikVU.potvrdaVU.potvrda.aktivna);	
		FormField aktivnaNaVUFF;
		if(GUIApplicationContext.getGuiVersion()==1){
			aktivnaNaVUFF = new TextFormField("F.aktivnaNaVU", "Aktivna na VU", "",2, this);
		}else{
			aktivnaNaVUFF=ComboBoxFormFieldFactory.createComboBoxFormField("F.aktivnaNaVU","Aktivna na VU","",3,new String[]{"D","N"},new String[]{"Da","Ne"},new Icon[]{yesIcon,noIcon},"D",false,false,this);
		}
		this.addFormField(aktivnaNaVUFF, potvrdaJezikVU.potvrdaVU.aktivnaNaVU);
		
		this.simpleLayoutAddNewline();
		
		FormField oznJezikFF = new TextFormField("F.oznJezik", "Jezik","", 3, this);
		this.addFormField(oznJezikFF, potvrdaJezikVU.oznJezik);	
		FormField jezikNazJezikFF = new TextFormField("F.jezikNazJezik", "","", 27, this);
		this.addFormField(jezikNazJezikFF, potvrdaJezikVU.jezik.nazJezik);
		
		this.simpleLayoutAddNewline();

		// Wrapping is turned off below, so each line of the text keeps its own row in the area.
		FormField templateFF = new TextAreaFormField("F.template", "Template", "", 
		 		 0, 0, 60, 7, 0, 0, 0, 0, 30, 20, this);
		((JTextArea) templateFF.getValueComponent()).setWrapStyleWord(false);
		((JTextArea) templateFF.getValueComponent()).setLineWrap(false);
		Font font=((JTextArea) templateFF.getValueComponent()).getFont();
		// The new font keeps the default style but is monospaced and one point smaller. font2 is
		// reused for the XSL area so both areas look the same.
		Font font2=new Font("monospaced",font.getStyle(),font.getSize()-1);
		((JTextArea) templateFF.getValueComponent()).setFont(font2);
		this.addFormField(templateFF, potvrdaJezikVU.template);

		// Moves on 7 layout rows before the XSL area, the same 7 that is passed to the template
		// area constructor.
		this.simpleLayoutAddNewline(7);
		
		FormField XSLFF = new TextAreaFormField("F.XSL", "XSL", "", 
		 		 0, 0, 60, 7, 0, 0, 0, 0, 30, 20, this);
		((JTextArea) XSLFF.getValueComponent()).setWrapStyleWord(false);
		((JTextArea) XSLFF.getValueComponent()).setLineWrap(false);
		((JTextArea) XSLFF.getValueComponent()).setFont(font2);
		this.addFormField(XSLFF, potvrdaJezikVU.XSL);

		this.simpleLayoutAddNewline(2);
		
		this.ucitaj=new ControlButton("U\u010ditaj");
		this.spremi=new ControlButton("Spremi");

		this.ucitaj.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// ucitajTemplate returns 1 only after a completed read. On cancel it returns 0
				// without a message, and on an error it has already set its own message, so only
				// the success case is reported here.
				int retVal=ucitajTemplate();
				if(retVal==1) setMessage("Uspješno u\u010ditano iz datoteke.",Message.APPROVAL);
			}
		});
		this.spremi.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				int retVal=spremiTemplate();
				if(retVal==1) setMessage("Uspješno spremljeno u datoteku.",Message.APPROVAL);
			}
		});

		this.ucitaj.setForeground((Color)UIManager.get("FormField.labelForeground"));
		this.spremi.setForeground((Color)UIManager.get("FormField.labelForeground"));

		// Both buttons share this constraint: row 13, a fixed size of 6 columns and east
		// alignment. Only xPos changes, from 32 for the load button to 36 for the save button.
		PerLayoutConstraint plc=new PerLayoutConstraint();
		plc.xPos=32;
		plc.yPos=13;
		plc.xSize=6;
		plc.ySize=1;
		plc.isUpsizableX=false;
		plc.isUpsizableY=false;
		plc.isDownsizableX=false;
		plc.isDownsizableY=false;
		plc.alignment=PerLayoutConstraint.EAST;
		this.addFormComponent(ucitaj, plc);
		plc.xPos=36;
		plc.yPos=13;
		this.addFormComponent(spremi, plc);
	}

	public void refreshButtons() {
		super.refreshButtons();
		// Loading changes the template field, so it is allowed only while an insert or update is
		// under way. Saving only reads the field, so it is also allowed whenever fsa reports a
		// data state.
		this.ucitaj.setEnabled(fsa.getState()==FSA.INSERT_STARTED || 
							   fsa.getState()==FSA.UPDATE_STARTED);
		this.spremi.setEnabled(fsa.getState()==FSA.INSERT_STARTED ||
							   fsa.getState()==FSA.UPDATE_STARTED ||
							   fsa.isDataState());
	}

	public void beforeQuery() {
		// Fills the three institution fields from Globals.temUstanova, shows them with
		// wrapperToForm and moves focus to F.sifPotvrda, the first field the user fills in.
		setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed);
		setValue(getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);
		this.wrapperToForm();
		moveFocus(getFormField("F.sifPotvrda"));
	}
	
	public void beforeInsert() {
		// The check on /potvrdaVU/orgJed is switched off while the institution values are set and
		// switched back on at the end, so the pre-fill runs without that check.
		disableCheckAreaNode("/potvrdaVU/orgJed");
		setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed);
		setValue(getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);
		this.wrapperToForm();
		moveFocus(getFormField("F.sifPotvrda"));
		enableCheckAreaNode("/potvrdaVU/orgJed");
	}
	
	protected int ucitajTemplate() {
		LongvarcharField template=
			(LongvarcharField) getFormField("F.template").getWrapperField();
		String strTemplate="";
		// Buffer for reading the file in chunks of up to 512 characters. For example, a
		// 1200-character file is read as 512, 512 and 176 characters; then read returns -1 and the
		// loop ends.
		char[] pom=new char[512];
		try{
			JFileChooser fic=new JFileChooser();
			fic.setDialogTitle("U\u010ditavanje iz datoteke");
			fic.setApproveButtonToolTipText("U\u010ditaj iz datoteke");
			int returnVal=fic.showDialog(this,"U\u010ditaj");
			if(returnVal!=JFileChooser.APPROVE_OPTION) return 0;//korisnik je odustao
			File file=fic.getSelectedFile();
			// FileReader decodes the file with the platform default charset.
			BufferedReader in=new BufferedReader(new FileReader(file));
			int num;
			while((num=in.read(pom))>-1) strTemplate+=new String(pom,0,num);
			in.close();
			// The text goes into the wrapper field first, and wrapperToForm then shows it in the
			// template area.
			template.setString(strTemplate);
			wrapperToForm();
			return 1;
		}catch (FileNotFoundException e) {
			this.setMessage("Dogodila se pogre\u0161ka prilikm otvaranja datoteke!");
			return 0;
		}catch (IOException e) {
			this.setMessage("Dogodila se pogre\u0161ka prilikom \u010ditanja iz datoteke!");
			return 0;
		}
	}
	protected int spremiTemplate() {
		LongvarcharField template=
			(LongvarcharField) getFormField("F.template").getWrapperField();
		try{
			JFileChooser fic=new JFileChooser();
			fic.setDialogTitle("Spremanje u datoteku");
			fic.setApproveButtonToolTipText("Spremi u datoteku");
			int returnVal=fic.showDialog(this,"Spremi");
			if(returnVal==JFileChooser.APPROVE_OPTION){
				File file=fic.getSelectedFile();
				// FileWriter replaces any existing content of the chosen file and encodes it with
				// the platform default charset.
				FileWriter out=new FileWriter(file);
				out.write(template.getString());
				out.close();
			}
			return 1;
		}catch (FileNotFoundException e) {
			this.setMessage("Dogodila se pogre\u0161ka prilikom otvaranja datoteke!");
		}catch (IOException e) {
			this.setMessage("Dogodila se pogre\u0161ka prilikom pisanja u datoteku!");
		}
		return 0;
	}
}
