/*
 * Builds the grid view of dvorana rows. Its wrapper setup matches the single-record form, with the
 * same four attached rows, and setFetchFields lists the main wrapper plus those four related
 * wrappers. The columns bind the same columns as the single-record form. The hall type and
 * oznJavna columns switch between text fields and combo boxes on
 * GUIApplicationContext.getGuiVersion(). No beforeQuery or beforeInsert override is defined in
 * this class.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.CatalogComboBoxFormFieldHelper;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.DvoranaWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class DvoranaListaForm extends GridForm {

	protected DvoranaWrapper dvorana;
	
	public DvoranaListaForm(FormFrame form) {
		super(form);
		// The wrapper must exist before setDefaultFormFields reads dvorana, and addToForm must run
		// after all columns are registered.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setAttachPattern("/dvorana/orgJed|"
				+"/dvorana/tipDvorana|"
				+"/dvorana/mjesto|"
				+"/dvorana/centarVU");
		this.setWrapper(dvorana = new DvoranaWrapper(rwec));
		dvorana.setDefaultOrderBy();
		// The fetch list matches the attach pattern: the main wrapper plus orgJed, tipDvorana,
		// mjesto and centarVU, the rows whose attributes the columns below read.
		this.setFetchFields(new Object[] { dvorana, dvorana.orgJed, dvorana.tipDvorana, dvorana.mjesto,dvorana.centarVU});
	}
	
	public void setDefaultFormFields() {
		FormField sifVUFF = new TextFormField("F.sifVU","Šifra VU","",8, this);
		// Several columns pass false to the three-argument addFormField: sifVU, sifDvorana, the
		// version-1 type code, the four address columns, komentar and the version-1 oznJavna. The
		// rest use the two-argument form.
		this.addFormField(sifVUFF,dvorana.sifVU,false);

		FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed","Naziv visokog učilišta","",40, this);
		this.addFormField(orgJedNazOrgJedFF,dvorana.orgJed.nazOrgJed);

		FormField sifDvoranaFF = new TextFormField("F.sifDvorana","Šifra dvorane","",13, this);
		this.addFormField(sifDvoranaFF,dvorana.sifDvorana,false);
		
		FormField oznDvoranaFF = new TextFormField("F.oznDvorana","Oznaka dvorane","",25,this);
		this.addFormField(oznDvoranaFF,dvorana.oznDvorana);
		
		// In version 1 the type code and its description are separate columns; otherwise one
		// catalog combo column is used, set up as in the single-record form and ordered ASC on
		// oznTipDvorana.
		if(GUIApplicationContext.getGuiVersion()==1){

			FormField oznTipDvoranaFF = new TextFormField("F.oznTipDvorana", "Tip", "", 2, this);
			this.addFormField(oznTipDvoranaFF, dvorana.oznTipDvorana,false);
			
			FormField tipDvoranaOpisTipDvoranaFF = new TextFormField("F.tipDvoranaOpisTipDvorana", "Opis tipa dvorane", "", 17, this);
			this.addFormField(tipDvoranaOpisTipDvoranaFF, dvorana.tipDvorana.opisTipDvorana);
			
		}
		else{
			ComboBoxFormField oznTipDvoranaFF = CatalogComboBoxFormFieldHelper
			.createComboBoxFormField(
					"F.oznTipDvorana",
					"Tip dvorane",
					"", 25, this.dvorana.tipDvorana.oznTipDvorana,
					this.dvorana.tipDvorana.opisTipDvorana, false,
					true, new WrapperField[] { this.dvorana.tipDvorana.oznTipDvorana }, 
					new String[]{"ASC"}, null, this);
			this.addFormField(oznTipDvoranaFF, dvorana.oznTipDvorana);
			
			
			
		}
			
		FormField kapacitetPredFF = new TextFormField("F.kapacitetPred","Kapacitet za predavanja","",21, this);
		this.addFormField(kapacitetPredFF,dvorana.kapacitetPred);
	
		FormField kapacitetIspitFF = new TextFormField("F.kapacitetIspit","Kapacitet za ispit","",16, this);
		this.addFormField(kapacitetIspitFF,dvorana.kapacitetIspit);

		FormField oznCentarVUFF = new TextFormField("F.oznCentarVU","Šifra centra VU","",4, this);
		addFormField(oznCentarVUFF,dvorana.oznCentarVU);

		FormField centarVUnazCentarVUFF = new TextFormField("F.centarVUnazCentarVU","Naziv centra VU","",30, this);
		this.addFormField(centarVUnazCentarVUFF,dvorana.centarVU.nazCentarVU);
		
		FormField oznDrzavaFF = new TextFormField("F.oznDrzava","Država","",7,this);
		addFormField(oznDrzavaFF,dvorana.oznDrzava,false);
			
		FormField postOznFF = new TextFormField("F.postOzn","Pošt. oznaka","",12,this);
		addFormField(postOznFF,dvorana.postOzn,false);
		
		FormField mjestoNazMjestoFF = new TextFormField("F.mjestoNazMjesto","Naziv mjesta","",20,this);
		addFormField(mjestoNazMjestoFF,dvorana.mjesto.nazMjesto,false);
	
		FormField ulicaBrFF =  new TextFormField("F.ulicaBr","Ulica i broj","",31,this);
		addFormField(ulicaBrFF,dvorana.ulicaBr,false);
			
		FormField komentarFF =  new TextFormField("F.komentar","Komentar","",31,this);
		addFormField(komentarFF,dvorana.komentar,false);

		
		// Version 1 shows oznJavna as raw D/N text. Other versions use a combo that displays D as
		// Da and N as Ne, with the accept and error icons in the same index order.
		if(GUIApplicationContext.getGuiVersion()==1){

			FormField oznJavnaFF = new TextFormField("F.oznJavna","Javna dvorana","",2, this);
			this.addFormField(oznJavnaFF,dvorana.oznJavna,false);			
		}
		else{

			String[] values={"D","N"};
			String[] displayValues={"Da","Ne"};
			ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
			ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png"); 		
			FormField oznJavnaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznJavna","Javna dvorana","",10, values, displayValues, new Icon[]{yesIcon,noIcon}, "D", true, false,this);
			this.addFormField(oznJavnaFF,dvorana.oznJavna);			
			
		}
		
	}

}
