/*
 * A grid form that lists requests to publish or delete a teaching programme, bound to a
 * ZahtjevObjavaNasProgWrapper with the orgJed and jezik rows attached. The constructor builds the
 * wrapper before the fields that bind to its members, then calls addToForm. It binds the same
 * fields, combo codes and defaults as ZahtjevObjavaNasProgForm. It has no layout spacing, no
 * heading, no second academic-year field and no beforeQuery override, so nothing is filled in
 * before a query.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.ZahtjevObjavaNasProgWrapper;

/**
 * 
 * Grid Forma za prikazivanje zapisa u relaciji <b>zahtjevObjavaNasProg</b> (zahtjevi za objavu ili brisanje nastavnog programa) 
 */
public class ZahtjevObjavaNasProgListaForm extends GridForm {
	
	/**
	 * Assigned in setDefaultWrapper. Every addFormField call in setDefaultFormFields reads it, so
	 * it must be set before those calls run.
	 */
	protected ZahtjevObjavaNasProgWrapper zahtjevObjavaNasProg;
	
	public ZahtjevObjavaNasProgListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Attaches the orgJed and jezik rows, so the institution name and language name can be
		// listed next to their codes.
		rwec.setAttachPattern("/zahtjevObjavaNasProg/orgJed|/zahtjevObjavaNasProg/jezik");
		setWrapper(zahtjevObjavaNasProg = new ZahtjevObjavaNasProgWrapper(rwec));
		zahtjevObjavaNasProg.setDefaultOrderBy();
		// Passes the request wrapper together with its jezik and orgJed sub-wrappers, the same two
		// paths attached above. The nazJezik and nazOrgJed fields bound below belong to those
		// sub-wrappers, not to the request wrapper itself.
		setFetchFields(new Object[]{zahtjevObjavaNasProg, zahtjevObjavaNasProg.jezik, zahtjevObjavaNasProg.orgJed});
	}
	
	public void setDefaultFormFields() {
		FormField sifZahtjevONPFF = new TextFormField("F.sifZahtjevONP", "Šifra zahtjeva", "", 4, this);
		addFormField(sifZahtjevONPFF, zahtjevObjavaNasProg.sifZahtjevONP);
		// values and displayValues are matched by index: 'Z' shows as 'Postavljen' and 'G' as
		// 'Pogreška'. Both arrays must change together.
		String values[] = {"Z","O","P","U","G"};
		String displayValues[] = {"Postavljen","Obavljen","Poništen","U obradi","Pogreška"};
		FormField statusZahtjevONPFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.statusZahtjevON", "Status zahtjeva", "", 12, values, displayValues, "", false, this);
		addFormField(statusZahtjevONPFF, zahtjevObjavaNasProg.statusZahtjevONP);
		FormField login_nameFF = new TextFormField("F.login_name", "Postavljač zahtjeva", "", 10, this);
		addFormField(login_nameFF, zahtjevObjavaNasProg.login_name);
		FormField vrijemePostavljanjaFF = new TextFormField("F.vrijemePostavljanja", "Vrijeme postavljanja", "", 10, this);
		addFormField(vrijemePostavljanjaFF, zahtjevObjavaNasProg.vrijemePostavljanja);
		FormField login_namePonistioFF = new TextFormField("F.login_namePonistio", "Poništio", "", 10, this);
		addFormField(login_namePonistioFF, zahtjevObjavaNasProg.login_namePonistio);
		FormField vrijemePonistenjaFF = new TextFormField("F.vrijemePonistenja", "Vrijeme poništenja", "", 10, this);
		addFormField(vrijemePonistenjaFF, zahtjevObjavaNasProg.vrijemePonistenja);
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 6, this);
		addFormField(sifVUFF, zahtjevObjavaNasProg.sifVU);
		// Bound to the name in the attached orgJed row rather than to a field of the request
		// itself. Unlike the free form, it gets no "Naziv" tooltip.
		FormField nazVUFF = new TextFormField("F.nazOrgJed", "", "", 38, this);
		addFormField(nazVUFF, zahtjevObjavaNasProg.orgJed.nazOrgJed);
		FormField oznJezikFF = new TextFormField("F.oznJezik", "Oznaka jezika", "", 2, this);
		// The only binding in this form that passes the extra false argument, as the free form
		// does for the same field.
		addFormField(oznJezikFF, zahtjevObjavaNasProg.oznJezik, false);
		FormField nazJezikFF = new TextFormField("F.nazJezik", "Jezik", "", 12, this);
		addFormField(nazJezikFF, zahtjevObjavaNasProg.jezik.nazJezik);
		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, zahtjevObjavaNasProg.akGodina);
		String values2[] = {"S","K"};
		String displayValues2[] = {"Šifra","Kratica"};
		// Stores 'S' or 'K' and starts on 'S'. The next combo stores 'O' or 'L' and starts on 'O'.
		FormField prikazPredmetaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.prikazPredmeta", "Prikazuje se uz naziv predmeta", "", 7, values2, displayValues2, "S", false, this);
		addFormField(prikazPredmetaFF, zahtjevObjavaNasProg.prikazPredmeta);
		String values3[] = {"O","L"};
		String displayValues3[] = {"Oznake","Labele"};
		FormField prikazVrstaNastaveFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.prikazVrstaNastave", "Prikaz vrste nastave", "", 6, values3, displayValues3, "O", false, this);
		addFormField(prikazVrstaNastaveFF, zahtjevObjavaNasProg.prikazVrstaNastave);
		String values4[] = {"D","N"};
		String displayValues4[] = {"Da","Ne"};
		FormField prikazIzvodjacaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.prikazIzvodjaca", "Prikaz izvođača", "", 2, values4, displayValues4, "D", false, this);
		addFormField(prikazIzvodjacaFF, zahtjevObjavaNasProg.prikazIzvodjaca);
		// Shares the Da/Ne arrays with prikazIzvodjaca; both store 'D' or 'N' and start on 'D'.
		FormField prikazIzbornihNePredajuSeFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.prikazIzbornihNePredajuSe", "Prikaz izbornih koji se ne predaju", "", 2, values4, displayValues4, "D", false, this);
		addFormField(prikazIzbornihNePredajuSeFF, zahtjevObjavaNasProg.prikazIzbornihNePredajuSe);
		FormField sifStudijiZaObjavuFF = new TextFormField("F.sifStudijiZaObjavu", "Šifra studija", "", 20, this);
		addFormField(sifStudijiZaObjavuFF, zahtjevObjavaNasProg.sifStudijiZaObjavu);
		String values5[] = {"O","B"};
		String displayValues5[] = {"Objava","Brisanje"};
		// Stores 'O' for Objava or 'B' for Brisanje and, like the status combo, has an empty
		// default.
		FormField objavaIliBrisanjeFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.objavaIliBrisanje", "Vrsta zahtjeva", "", 8, values5, displayValues5, "", false, this);
		addFormField(objavaIliBrisanjeFF, zahtjevObjavaNasProg.objavaIliBrisanje);
	}
	
}
