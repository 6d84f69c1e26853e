/*
 * Builds the single-record editing form for a dvorana row. The constructor creates a
 * DvoranaWrapper, binds form fields to its columns and to attributes of attached rows, then calls
 * addToForm. The field kinds depend on GUIApplicationContext.getGuiVersion(): version 1 uses plain
 * text fields for the hall type, and other versions use combo boxes. Before a query or an insert,
 * the institution fields are filled from Globals.temUstanova and focus moves to oznDvorana.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.CatalogComboBoxFormFieldHelper;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.DvoranaWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class DvoranaForm extends FreeForm {

	protected DvoranaWrapper dvorana;
	
	public DvoranaForm(FormFrame form) {
		super(form);
		// The order matters: setDefaultFormFields dereferences dvorana, which stays null until
		// setDefaultWrapper assigns it, and addToForm comes last so that every field is already
		// registered.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// The |-separated paths name the four related rows orgJed, tipDvorana, mjesto and
		// centarVU, whose attributes nazOrgJed, opisTipDvorana, nazMjesto and nazCentarVU are
		// bound below.
		rwec.setAttachPattern("/dvorana/orgJed|"
				 +"/dvorana/tipDvorana|"
				 +"/dvorana/mjesto|"
				 +"/dvorana/centarVU");
		this.setWrapper(dvorana = new DvoranaWrapper(rwec));
		dvorana.setDefaultOrderBy();
	}
	
	public void setDefaultFormFields() {
		FormField sifVUFF = new TextFormField("F.sifVU","Visoko u\u010dilište","",5, this);
		this.addFormField(sifVUFF,dvorana.sifVU);
		sifVUFF.setDefaultToolTip("Šifra");

		// The empty label lets this name field follow the sifVU code field before the next
		// newline, so only its tooltip and report long name give it the title Naziv.
		FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed","","",29, this);
		this.addFormField(orgJedNazOrgJedFF,dvorana.orgJed.nazOrgJed);
		orgJedNazOrgJedFF.setDefaultToolTip("Naziv");
		orgJedNazOrgJedFF.setUserDefinedReportLongName("Naziv");
		this.simpleLayoutAddNewline();
		
		FormField sifDvoranaFF = new TextFormField("F.sifDvorana","Šifra dvorane","",5, this);
		this.addFormField(sifDvoranaFF,dvorana.sifDvorana);
	
		FormField oznDvoranaFF = new TextFormField("F.oznDvorana","Oznaka dvorane","",20, this);
		addFormField(oznDvoranaFF,dvorana.oznDvorana);
		
		
		this.simpleLayoutAddNewline();
				
		// Version 1 splits the hall type into two text fields, the code bound to
		// dvorana.oznTipDvorana and the description read through the tipDvorana row; other
		// versions merge both into one catalog combo box.
		if(GUIApplicationContext.getGuiVersion()==1){
			FormField oznTipDvoranaFF = new TextFormField("F.oznTipDvorana", "Tip dvorane", "", 3, this);
			this.addFormField(oznTipDvoranaFF, dvorana.oznTipDvorana);
			oznTipDvoranaFF.setDefaultToolTip("Šifra");

			FormField tipDvoranaOpisTipDvoranaFF = new TextFormField("F.tipDvoranaOpisTipDvorana", "", "", 14, this);
			this.addFormField(tipDvoranaOpisTipDvoranaFF, dvorana.tipDvorana.opisTipDvorana);
			tipDvoranaOpisTipDvoranaFF.setDefaultToolTip("Opis");
			
		
		}
		else{
			// The combo is built on tipDvorana.oznTipDvorana with opisTipDvorana as its text and
			// ordered ASC on oznTipDvorana, and the chosen code is bound to dvorana.oznTipDvorana
			// by the addFormField call below.
			ComboBoxFormField oznTipDvoranaFF = CatalogComboBoxFormFieldHelper
			.createComboBoxFormField(
					"F.oznTipDvorana",
					"Tip dvorane",
					"", 14, this.dvorana.tipDvorana.oznTipDvorana,
					this.dvorana.tipDvorana.opisTipDvorana, false,
					true, new WrapperField[] { this.dvorana.tipDvorana.oznTipDvorana }, 
					new String[]{"ASC"}, null, this);
			this.addFormField(oznTipDvoranaFF, dvorana.oznTipDvorana);
			oznTipDvoranaFF.setDefaultToolTip("Šifra i opis tipa dvorane");
			
		
		}
		
		// values and displayValues pair by index, so D shows as Da and N as Ne; the non-1 branch
		// aligns its icon array the same way, with the accept icon for D and the error icon for N.
		String[] values={"D","N"};
		String[] displayValues={"Da","Ne"};
		ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png"); 		
	
		FormField oznJavnaFF;
		if(GUIApplicationContext.getGuiVersion()==1){
			  oznJavnaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznJavna",
					"Javna dvorana","",
					2,
					values, displayValues,
					"D",
					true,
					this);
		}
		else{
			
			oznJavnaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznJavna",
					"Javna dvorana","",
					3,
					values, displayValues, new Icon[]{yesIcon,noIcon},
					"D",
					true,
					false,
					this);
			
		}
		
		this.addFormField(oznJavnaFF, dvorana.oznJavna);

		this.simpleLayoutAddNewline();
		
		
		FormField kapacitetPredFF = new TextFormField("F.kapacitetPred",
				"Kapacitet za predavanja", "", 4, this);
		this.addFormField(kapacitetPredFF, dvorana.kapacitetPred);
		this.simpleLayoutAddSpaces(-1);

		FormField kapacitetIspitFF = new TextFormField("F.kapacitetIspit",
				"Kapacitet za ispit", "", 4, this);
		this.addFormField(kapacitetIspitFF, dvorana.kapacitetIspit);

		this.simpleLayoutAddNewline();
		
		
		// This is the same code-then-name pattern as above: the centre code, then its name read
		// through the attached centarVU row, and likewise for oznDrzava, postOzn and
		// mjesto.nazMjesto below.
		FormField oznCentarVUFF = new TextFormField("F.oznCentarVU","Centar VU","",4, this);
		addFormField(oznCentarVUFF,dvorana.oznCentarVU);
		oznCentarVUFF.setDefaultToolTip("Šifra centra VU");

		FormField centarVUnazCentarVUFF = new TextFormField("F.centarVUnazCentarVU","","",30, this);
		this.addFormField(centarVUnazCentarVUFF,dvorana.centarVU.nazCentarVU);
		centarVUnazCentarVUFF.setDefaultToolTip("Naziv centra VU");
		
		this.simpleLayoutAddNewline();
	
		FormField oznDrzavaFF = new TextFormField("F.oznDrzava","Mjesto","",3,this);
		addFormField(oznDrzavaFF,dvorana.oznDrzava);
		oznDrzavaFF.setDefaultToolTip("Oznaka države");
			
		FormField postOznFF = new TextFormField("F.postOzn","","",9,this);
		addFormField(postOznFF,dvorana.postOzn);
		postOznFF.setDefaultToolTip("Poštanska oznaka");
		
		FormField mjestoNazMjestoFF = new TextFormField("F.mjestoNazMjesto","","",21,this);
		addFormField(mjestoNazMjestoFF,dvorana.mjesto.nazMjesto);
		mjestoNazMjestoFF.setDefaultToolTip("Naziv");
		
		this.simpleLayoutAddNewline();

		FormField ulicaBrFF = new TextFormField("F.ulicaBr",
				"Ulica i broj", "", 35, this);
		this.addFormField(ulicaBrFF, dvorana.ulicaBr);
		this.simpleLayoutAddNewline();
		
		FormField komentarFF = new TextFormField("F.komentar",
  		"Komentar", "", 35, this);	
  		this.addFormField(komentarFF,dvorana.komentar);

  		this.simpleLayoutAddNewline();
		
	}

	@Override
	public void beforeQuery() {
		// The sifOrgJed of the global temUstanova goes into the sifVU field and its nazOrgJed into
		// the name field; wrapperToForm runs only after both are set, and focus then skips
		// sifDvorana and lands on oznDvorana.
		this.setValue(this.getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
		this.setValue(this.getFormField("F.orgJedNazOrgJed"), Globals.temUstanova.nazOrgJed);
		this.wrapperToForm();
		this.moveFocus(this.getFormField("F.oznDvorana"));
	}

	@Override
	public void beforeInsert() {
		// The orgJed check node, the same path as in the attach pattern, is disabled only around
		// the prefill shared with beforeQuery and is enabled again right after it.
		this.disableCheckAreaNode("/dvorana/orgJed");
		beforeQuery();	
		this.enableCheckAreaNode("/dvorana/orgJed");
	}
	
}
