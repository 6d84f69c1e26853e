/*
 * A free-layout form that shows and edits one request to publish or delete a teaching programme,
 * held in a ZahtjevObjavaNasProgWrapper. The constructor first builds the wrapper, then binds each
 * control either to a wrapper field or to a field of the attached orgJed and jezik rows, and
 * finally calls addToForm. The fields are laid out in rows: the request's own data, a dark red
 * "Parametri objave:" heading, then the publishing parameters. beforeQuery finds fields by their
 * string names and fills in the institution, its name and the current academic year.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.FormLabel;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.app.standalone.gui.util.IsvuFunctions;
import isvu.db.wrapper.basic.ZahtjevObjavaNasProgWrapper;

import java.awt.Color;

import javax.swing.JLabel;

/**
 * 
 * Forma za prikazivanje zapisa u relaciji <b>zahtjevObjavaNasProg</b> (zahtjevi za objavu ili brisanje nastavnog programa)
 */
public class ZahtjevObjavaNasProgForm extends FreeForm {
	
	/**
	 * Assigned only in setDefaultWrapper and read by every binding in setDefaultFormFields, so it
	 * is null until setDefaultWrapper has run.
	 */
	protected ZahtjevObjavaNasProgWrapper zahtjevObjavaNasProg;
	
	public ZahtjevObjavaNasProgForm(FormFrame frame) {
		super(frame);
		// Must come before setDefaultFormFields, which reads zahtjevObjavaNasProg for every
		// binding; swapping the two calls would throw a NullPointerException.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Two paths joined by '|' attach the orgJed and jezik rows. The name fields below bind to
		// orgJed.nazOrgJed and jezik.nazJezik, which come from these attached rows.
		rwec.setAttachPattern("/zahtjevObjavaNasProg/orgJed|/zahtjevObjavaNasProg/jezik");
		setWrapper(zahtjevObjavaNasProg = new ZahtjevObjavaNasProgWrapper(rwec));
		zahtjevObjavaNasProg.setDefaultOrderBy();
	}
	
	public void setDefaultFormFields() {
		FormField sifZahtjevONPFF = new TextFormField("F.sifZahtjevONP", "Šifra zahtjeva", "", 4, this);
		addFormField(sifZahtjevONPFF, zahtjevObjavaNasProg.sifZahtjevONP);
		simpleLayoutAddSpaces(3);
		// values and displayValues are matched by index: the code stored at position i is shown as
		// the label at position i, so index 2 stores 'P' and shows 'Poništen'. A new status has to
		// be added to both arrays at the same position.
		String values[] = {"Z","O","P","U","G"};
		String displayValues[] = {"Postavljen","Obavljen","Poništen","U obradi","Pogreška"};
		FormField statusZahtjevONPFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.statusZahtjevON", "Status zahtjeva", "", 12, values, displayValues, "", false, this);
		addFormField(statusZahtjevONPFF, zahtjevObjavaNasProg.statusZahtjevONP);
		simpleLayoutAddNewline();
		FormField login_nameFF = new TextFormField("F.login_name", "Postavljač zahtjeva", "", 10, this);
		addFormField(login_nameFF, zahtjevObjavaNasProg.login_name);
		simpleLayoutAddSpaces(3);
		FormField vrijemePostavljanjaFF = new TextFormField("F.vrijemePostavljanja", "Vrijeme postavljanja", "", 10, this);
		addFormField(vrijemePostavljanjaFF, zahtjevObjavaNasProg.vrijemePostavljanja);
		simpleLayoutAddNewline();
		FormField login_namePonistioFF = new TextFormField("F.login_namePonistio", "Poništio", "", 10, this);
		addFormField(login_namePonistioFF, zahtjevObjavaNasProg.login_namePonistio);
		simpleLayoutAddSpaces(3);
		FormField vrijemePonistenjaFF = new TextFormField("F.vrijemePonistenja", "Vrijeme poništenja", "", 10, this);
		addFormField(vrijemePonistenjaFF, zahtjevObjavaNasProg.vrijemePonistenja);
		simpleLayoutAddNewline();
		// graficka linija sa labelom
		JLabel labela1 = new FormLabel("Parametri objave:");
		addFormLabel(labela1, 4, 7, 20, 1);
		addGraphicLine(4, 3, 3);
		addGraphicLine(4, 17, 3);
		labela1.setForeground(Color.red.darker().darker());
		simpleLayoutAddNewline();
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 6, this);
		addFormField(sifVUFF, zahtjevObjavaNasProg.sifVU);
		simpleLayoutAddSpaces(3);
		// The label is empty because the name sits on the same row as the code and gets its
		// caption from the tooltip. Its name F.nazOrgJed is one that beforeQuery looks up.
		FormField nazVUFF = new TextFormField("F.nazOrgJed", "", "", 38, this);
		addFormField(nazVUFF, zahtjevObjavaNasProg.orgJed.nazOrgJed);
		nazVUFF.setDefaultToolTip("Naziv");
		simpleLayoutAddNewline();
		FormField oznJezikFF = new TextFormField("F.oznJezik", "Oznaka jezika", "", 2, this);
		addFormField(oznJezikFF, zahtjevObjavaNasProg.oznJezik, false);
		FormField nazJezikFF = new TextFormField("F.nazJezik", "Jezik", "", 12, this);
		addFormField(nazJezikFF, zahtjevObjavaNasProg.jezik.nazJezik);
		simpleLayoutAddNewline();
		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, zahtjevObjavaNasProg.akGodina);
		// Labelled "/" and added straight after akGodina with no spacing call, so the two year
		// fields read as one pair. beforeQuery fills only the first of them.
		FormField akGodina2FF = new TextFormField("F.akGodina2", "/", "", 4, this);
		addFormField(akGodina2FF, zahtjevObjavaNasProg.akGodina2);
		simpleLayoutAddNewline();
		String values2[] = {"S","K"};
		String displayValues2[] = {"Šifra","Kratica"};
		FormField prikazPredmetaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.prikazPredmeta", "Prikazuje se uz naziv predmeta", "", 7, values2, displayValues2, "S", false, this);
		addFormField(prikazPredmetaFF, zahtjevObjavaNasProg.prikazPredmeta);
		simpleLayoutAddSpaces(3);
		String values3[] = {"O","L"};
		String displayValues3[] = {"Oznake","Labele"};
		FormField prikazVrstaNastaveFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.prikazVrstaNastave", "Prikaz vrste nastave", "", 6, values3, displayValues3, "O", false, this);
		addFormField(prikazVrstaNastaveFF, zahtjevObjavaNasProg.prikazVrstaNastave);
		simpleLayoutAddNewline();
		String values4[] = {"D","N"};
		String displayValues4[] = {"Da","Ne"};
		FormField prikazIzvodjacaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.prikazIzvodjaca", "Prikaz izvođača", "", 2, values4, displayValues4, "D", false, this);
		addFormField(prikazIzvodjacaFF, zahtjevObjavaNasProg.prikazIzvodjaca);
		simpleLayoutAddSpaces(3);
		// Reuses the Da/Ne arrays from prikazIzvodjaca, so both combos store 'D' or 'N' and start
		// on 'D'.
		FormField prikazIzbornihNePredajuSeFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.prikazIzbornihNePredajuSe", "Prikaz izbornih koji se ne predaju", "", 2, values4, displayValues4, "D", false, this);
		addFormField(prikazIzbornihNePredajuSeFF, zahtjevObjavaNasProg.prikazIzbornihNePredajuSe);
		simpleLayoutAddNewline();
		FormField sifStudijiZaObjavuFF = new TextFormField("F.sifStudijiZaObjavu", "Šifra studija", "", 20, this);
		addFormField(sifStudijiZaObjavuFF, zahtjevObjavaNasProg.sifStudijiZaObjavu);
		simpleLayoutAddSpaces(3);
		String values5[] = {"O","B"};
		String displayValues5[] = {"Objava","Brisanje"};
		// Stores 'O' for Objava or 'B' for Brisanje. Like the status combo, its default is empty,
		// while the display-option combos above start on 'S', 'O' or 'D'.
		FormField objavaIliBrisanjeFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.objavaIliBrisanje", "Vrsta zahtjeva", "", 8, values5, displayValues5, "", false, this);
		addFormField(objavaIliBrisanjeFF, zahtjevObjavaNasProg.objavaIliBrisanje);
	}
	
	/**
	 * Fills F.sifVU and F.nazOrgJed from Globals.temUstanova and F.akGodina with the current
	 * academic year of that institution, then calls wrapperToForm once all three are set. The
	 * lookups use the string names given in setDefaultFormFields, so renaming a field there breaks
	 * this method.
	 */
	@Override
	public void beforeQuery() {
		setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.nazOrgJed"), Globals.temUstanova.nazOrgJed);
		// Reads the institution code back through the wrapper field bound to F.sifVU, so this line
		// has to stay after the setValue that writes that code.
		int godina = IsvuFunctions.getAktAkGodina(getFormField("F.sifVU").getWrapperField().getIntValue());
		setValue(getFormField("F.akGodina"), godina);
		wrapperToForm();
	}
	
}
