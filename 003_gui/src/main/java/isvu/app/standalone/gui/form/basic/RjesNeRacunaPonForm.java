/*
 * Builds a free-layout form for one rjesNeRacunaPon record: institution, student, academic year,
 * the reason code with its description taken from the linked razlogNeRacunaPon object, and the
 * decision data. setDefaultWrapper must run before setDefaultFormFields because the bindings read
 * the field it assigns, and addToForm runs once all fields are in place.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.RjesNeRacunaPonWrapper;

public class RjesNeRacunaPonForm extends FreeForm {

	protected RjesNeRacunaPonWrapper rjesNeRacunaPon;

	public RjesNeRacunaPonForm( FormFrame frame ) {
		super(frame);

		this.setDefaultWrapper();
		this.setDefaultFormFields();
		this.addToForm();
	}

	public void setDefaultWrapper() {
		this.setWrapper(rjesNeRacunaPon = new RjesNeRacunaPonWrapper());
		rjesNeRacunaPon.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {
		FormField sifVUFF = new TextFormField("F.sifVU","Visoko učilište","",4,this);
		this.addFormField(sifVUFF,rjesNeRacunaPon.sifVU);
		this.simpleLayoutAddNewline();

		FormField JMBAGFF = new TextFormField("F.JMBAG","Student","",7,this);
		this.addFormField(JMBAGFF,rjesNeRacunaPon.JMBAG);
		this.simpleLayoutAddNewline();

		FormField akGodinaFF = new TextFormField("F.akGodina","Akademska godina","",4,this);
		this.addFormField(akGodinaFF,rjesNeRacunaPon.akGodina);
		this.simpleLayoutAddNewline();

		FormField sifRazlogNeRacunaFF = new TextFormField("F.sifRazlogNeRacuna","Razlog neračunanja ponavljanja","",2,this);
		// No newline call follows the reason code, so the description field after it, which has an
		// empty label, is placed on the same line.
		this.addFormField(sifRazlogNeRacunaFF,rjesNeRacunaPon.sifRazlogNeRacuna);

		FormField razlogNeRacunaPonOpisRazlogNeRacunaFF = new TextFormField("F.razlogNeRacunaPonOpisRazlogNeRacuna","","",20,this);
		// The only binding that goes through a linked object; the description is read from
		// razlogNeRacunaPon rather than from the record's own columns.
		this.addFormField(razlogNeRacunaPonOpisRazlogNeRacunaFF,rjesNeRacunaPon.razlogNeRacunaPon.opisRazlogNeRacuna);
		this.simpleLayoutAddNewline();

		FormField datumRjesenjeFF = new TextFormField("F.datumRjesenje","Datum rješenja","",7,this);
		this.addFormField(datumRjesenjeFF,rjesNeRacunaPon.datumRjesenje);
		this.simpleLayoutAddNewline();

		FormField brojRjesenjeFF = new TextFormField("F.brojRjesenje","Broj rješenja","",15,this);
		this.addFormField(brojRjesenjeFF,rjesNeRacunaPon.brojRjesenje);
		this.simpleLayoutAddNewline();

		FormField genBrojRjesenjeFF = new TextFormField("F.genBrojRjesenje","Generirani broj rješenja","",4,this);
		// The last field has no newline call after it, unlike every earlier line except the reason
		// code.
		this.addFormField(genBrojRjesenjeFF,rjesNeRacunaPon.genBrojRjesenje);
	}
	
}
