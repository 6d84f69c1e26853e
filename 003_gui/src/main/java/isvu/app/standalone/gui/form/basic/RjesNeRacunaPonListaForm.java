/*
 * Builds a grid form listing rjesNeRacunaPon rows, adding the student's OIB and names and the
 * institution name through studVU, and the reason description through razlogNeRacunaPon.
 * setDefaultWrapper must run first, since setDefaultFormFields reads the rjesNeRacunaPon field it
 * assigns, and addToForm runs after all columns are bound.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.RjesNeRacunaPonWrapper;

public class RjesNeRacunaPonListaForm extends GridForm {

	protected RjesNeRacunaPonWrapper rjesNeRacunaPon;

	public RjesNeRacunaPonListaForm( FormFrame frame ) {
		super(frame);

		this.setDefaultWrapper();
		this.setDefaultFormFields();
		this.addToForm();
	}

	public void setDefaultWrapper() {
		// Built before the wrapper so it can be passed to the RjesNeRacunaPonWrapper constructor
		// below.
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setDetachPattern("/rjesNeRacunaPon/studVU/stud/*|/rjesNeRacunaPon/studVU/smjer/*|"+
				"/rjesNeRacunaPon/studVU/orgJed/*");
		this.setWrapper(rjesNeRacunaPon = new RjesNeRacunaPonWrapper(rwec));
		rjesNeRacunaPon.setDefaultOrderBy();

		// The list mixes whole objects (the root, stud and razlogNeRacunaPon) with a single
		// column, nazOrgJed, which is the only orgJed value the form shows. Each nested value
		// bound below has its owner or its column listed here.
		this.setFetchFields(new Object[] { rjesNeRacunaPon, rjesNeRacunaPon.studVU.stud,
					rjesNeRacunaPon.razlogNeRacunaPon, rjesNeRacunaPon.studVU.orgJed.nazOrgJed });
	}

	public void setDefaultFormFields() {
		FormField sifVUFF = new TextFormField("F.sifVU","Visoko učilište","",7,this);
		this.addFormField(sifVUFF,rjesNeRacunaPon.sifVU);

		FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed","Naziv VU","",26,this);
		this.addFormField(orgJedNazOrgJedFF,rjesNeRacunaPon.studVU.orgJed.nazOrgJed);

		FormField JMBAGFF = new TextFormField("F.JMBAG","JMBAG","",15,this);
		this.addFormField(JMBAGFF,rjesNeRacunaPon.JMBAG);

		FormField oibFF = new TextFormField("F.OIB","OIB","",15,this);
		this.addFormField(oibFF,rjesNeRacunaPon.studVU.stud.OIB);

		FormField imeStudFF = new TextFormField("F.imeStud","Ime","",20,this);
		this.addFormField(imeStudFF,rjesNeRacunaPon.studVU.stud.imeStud);

		FormField prezStudFF = new TextFormField("F.prezStud","Prezime","",25,this);
		this.addFormField(prezStudFF,rjesNeRacunaPon.studVU.stud.prezStud);

		FormField sifRazlogNeRacunaFF = new TextFormField("F.sifRazlogNeRacuna","Šifra razloga","",4,this);
		this.addFormField(sifRazlogNeRacunaFF,rjesNeRacunaPon.sifRazlogNeRacuna);

		FormField razlogNeRacunaPonOpisRazlogNeRacunaFF = new TextFormField("F.razlogNeRacunaPonOpisRazlogNeRacuna","Opis razloga ne računanja","",19,this);
		this.addFormField(razlogNeRacunaPonOpisRazlogNeRacunaFF,rjesNeRacunaPon.razlogNeRacunaPon.opisRazlogNeRacuna);

		FormField akGodinaFF = new TextFormField("F.akGodina","Akademska godina","",4,this);
		this.addFormField(akGodinaFF,rjesNeRacunaPon.akGodina);

		FormField datumRjesenjeFF = new TextFormField("F.datumRjesenje","Datum rješenja","",7,this);
		this.addFormField(datumRjesenjeFF,rjesNeRacunaPon.datumRjesenje);

		FormField brojRjesenjeFF = new TextFormField("F.brojRjesenje","Broj rješenja","",15,this);
		// The last two columns, brojRjesenje and genBrojRjesenje, use the four-argument overload
		// with false,false; every earlier column uses the two-argument form.
		this.addFormField(brojRjesenjeFF,rjesNeRacunaPon.brojRjesenje,false,false);

		FormField genBrojRjesenjeFF = new TextFormField("F.genBrojRjesenje","Generirani broj rješenja","",4,this);
		this.addFormField(genBrojRjesenjeFF,rjesNeRacunaPon.genBrojRjesenje,false,false);
	}

}
