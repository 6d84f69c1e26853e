/*
 * Builds an editing form over one OtkljucRokIspitWrapper. The constructor creates the wrapper,
 * then binds one text field to each column, then calls addToForm. Some fields reach through the
 * otkljucRok and sysUser sub-wrappers, so a single form shows values from those related objects
 * next to the wrapper's own columns. The otkljucRokIspit field is the state shared by both setup
 * methods. setDefaultFormFields dereferences it, so it relies on setDefaultWrapper having run
 * first.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.OtkljucRokIspitWrapper;

public class OtkljucRokIspitForm extends FreeForm {
    
	/**
	 * Stays null until setDefaultWrapper assigns it, so every column reference in
	 * setDefaultFormFields would throw a NullPointerException if that method ran first.
	 */
	protected OtkljucRokIspitWrapper otkljucRokIspit;
	
	public OtkljucRokIspitForm(FormFrame frame) {
		super(frame);
		
		// The order of these three calls is fixed: the field bindings read the wrapper created
		// here, and addToForm is called only after every field has been registered.
		this.setDefaultWrapper();
		this.setDefaultFormFields();
		this.addToForm();
	}
	
	/**
	 * The assignment inside the argument stores the new wrapper in the field and hands the same
	 * instance to setWrapper in one expression. The form and this class therefore share one
	 * object, and setDefaultOrderBy is then applied to that shared instance.
	 */
	public void setDefaultWrapper() {
		this.setWrapper(otkljucRokIspit = new OtkljucRokIspitWrapper());
		otkljucRokIspit.setDefaultOrderBy();
	}
	
	/**
	 * Each field gets a distinct first-argument key such as "F.JMBAG" and is bound to one wrapper
	 * column through addFormField. Every binding is followed by simpleLayoutAddNewline, and fields
	 * are added in the order written here.
	 */
	public void setDefaultFormFields() {
		FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 7, this);
		this.addFormField(JMBAGFF, otkljucRokIspit.JMBAG);
		this.simpleLayoutAddNewline();
		FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "Predmet", 4, this);
		this.addFormField(sifPredFF, otkljucRokIspit.sifPred);
		this.simpleLayoutAddNewline();
		FormField datumRokFF = new TextFormField("F.datumRok", "Datum roka", "", 7, this);
		this.addFormField(datumRokFF, otkljucRokIspit.datumRok);
		this.simpleLayoutAddNewline();
		FormField rbrOtkljucRokFF = new TextFormField("F.rbrOtkljucRok", "Rbr. otključavanja roka", "", 2, this);
		this.addFormField(rbrOtkljucRokFF, otkljucRokIspit.rbrOtkljucRok);
		this.simpleLayoutAddNewline();
		// This field and the next four read columns of the otkljucRok sub-wrapper rather than
		// columns of otkljucRokIspit itself.
		FormField otkljucRokOznVrstaRokFF = new TextFormField("F.otkljucRokOznVrstaRok", "Vrsta roka", "", 2, this);
		this.addFormField(otkljucRokOznVrstaRokFF, otkljucRokIspit.otkljucRok.oznVrstaRok);
		this.simpleLayoutAddNewline();
		FormField otkljucRokDatumOtkljucFF = new TextFormField("F.otkljucRokDatumOtkljuc", "Datum otključavanja", "", 7, this);
		this.addFormField(otkljucRokDatumOtkljucFF, otkljucRokIspit.otkljucRok.datumOtkljuc);
		this.simpleLayoutAddNewline();
		FormField otkljucRokRazlogOtkljucFF = new TextFormField("F.otkljucRokRazlogOtkljuc", "Razlog otključavanja", "", 30, this);
		this.addFormField(otkljucRokRazlogOtkljucFF, otkljucRokIspit.otkljucRok.razlogOtkljuc);
		this.simpleLayoutAddNewline();
		FormField otkljucRokLoginOtkljucFF = new TextFormField("F.otkljucRokLoginOtkljuc", "Korisnik koji je otključao rok", "", 24, this);
		this.addFormField(otkljucRokLoginOtkljucFF, otkljucRokIspit.otkljucRok.loginOtkljuc);
		this.simpleLayoutAddNewline();
		FormField otkljucRokDatumZakljucFF = new TextFormField("F.otkljucRokDatumZakljuc", "Datum zaključavanja", "", 7, this);
		this.addFormField(otkljucRokDatumZakljucFF, otkljucRokIspit.otkljucRok.datumZakljuc);
		this.simpleLayoutAddNewline();
		// Carries the same label "Vrsta roka" as the otkljucRok field above, but it is bound to
		// the wrapper's own oznVrstaRok column under the key "F.oznVrstaRok". Only the key and the
		// column tell the two apart.
		FormField oznVrstaRokFF = new TextFormField("F.oznVrstaRok", "Vrsta roka", "", 2, this);
		this.addFormField(oznVrstaRokFF, otkljucRokIspit.oznVrstaRok);
		this.simpleLayoutAddNewline();
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		this.addFormField(sifVUFF, otkljucRokIspit.sifVU);
		this.simpleLayoutAddNewline();
		// The next six fields bind the S-suffixed columns, and the six after them the matching
		// N-suffixed columns in the same order. Labels such as "Ocjena pismenog ispita",
		// "Reklamacija" and "Datum ispita" therefore appear twice, while the keys stay distinct.
		FormField oznDjelPismeniSFF = new TextFormField("F.oznDjelPismeniS", "Oznaka djelatnika koji je ispravljao pismeni", "", 5, this);
		this.addFormField(oznDjelPismeniSFF, otkljucRokIspit.oznDjelPismeniS);
		this.simpleLayoutAddNewline();
		FormField sifOcjenaPismeniSFF = new TextFormField("F.sifOcjenaPismeniS", "Ocjena pismenog ispita", "", 3, this);
		this.addFormField(sifOcjenaPismeniSFF, otkljucRokIspit.sifOcjenaPismeniS);
		this.simpleLayoutAddNewline();
		FormField oznReklamSFF = new TextFormField("F.oznReklamS", "Reklamacija", "", 2, this);
		this.addFormField(oznReklamSFF, otkljucRokIspit.oznReklamS);
		this.simpleLayoutAddNewline();
		FormField sifOcjenaUsmeniSFF = new TextFormField("F.sifOcjenaUsmeniS", "Ocjena usmenog ispita", "", 3, this);
		this.addFormField(sifOcjenaUsmeniSFF, otkljucRokIspit.sifOcjenaUsmeniS);
		this.simpleLayoutAddNewline();
		FormField datumIspitSFF = new TextFormField("F.datumIspitS", "Datum ispita", "", 7, this);
		this.addFormField(datumIspitSFF, otkljucRokIspit.datumIspitS);
		this.simpleLayoutAddNewline();
		FormField oznDjelUsmeniSFF = new TextFormField("F.oznDjelUsmeniS", "Djelatnik koji je ocijenio usmeni", "", 5, this);
		this.addFormField(oznDjelUsmeniSFF, otkljucRokIspit.oznDjelUsmeniS);
		this.simpleLayoutAddNewline();
		FormField oznDjelPismeniNFF = new TextFormField("F.oznDjelPismeniN", "Djelatnik koji je ocijenio pismeni", "", 5, this);
		this.addFormField(oznDjelPismeniNFF, otkljucRokIspit.oznDjelPismeniN);
		this.simpleLayoutAddNewline();
		FormField sifOcjenaPismeniNFF = new TextFormField("F.sifOcjenaPismeniN", "Ocjena pismenog ispita", "", 3, this);
		this.addFormField(sifOcjenaPismeniNFF, otkljucRokIspit.sifOcjenaPismeniN);
		this.simpleLayoutAddNewline();
		FormField oznReklamNFF = new TextFormField("F.oznReklamN", "Reklamacija", "", 2, this);
		this.addFormField(oznReklamNFF, otkljucRokIspit.oznReklamN);
		this.simpleLayoutAddNewline();
		FormField sifOcjenaUsmeniNFF = new TextFormField("F.sifOcjenaUsmeniN", "Ocjena usmenog ispita", "", 3, this);
		this.addFormField(sifOcjenaUsmeniNFF, otkljucRokIspit.sifOcjenaUsmeniN);
		this.simpleLayoutAddNewline();
		FormField datumIspitNFF = new TextFormField("F.datumIspitN", "Datum ispita", "", 7, this);
		this.addFormField(datumIspitNFF, otkljucRokIspit.datumIspitN);
		this.simpleLayoutAddNewline();
		FormField oznDjelUsmeniNFF = new TextFormField("F.oznDjelUsmeniN", "Djelatnik koji  je ocijenio usmeni", "", 5, this);
		this.addFormField(oznDjelUsmeniNFF, otkljucRokIspit.oznDjelUsmeniN);
		this.simpleLayoutAddNewline();
		FormField promIspitPovFF = new TextFormField("F.promIspitPov", "Pormjena u zapisniku o ispitnom povjerenstvu", "", 2, this);
		this.addFormField(promIspitPovFF, otkljucRokIspit.promIspitPov);
		this.simpleLayoutAddNewline();
		FormField loginIzmjenaFF = new TextFormField("F.loginIzmjena", "Korisnik koji je napravio izmjenu", "", 24, this);
		this.addFormField(loginIzmjenaFF, otkljucRokIspit.loginIzmjena);
		this.simpleLayoutAddNewline();
		// The last two fields bind columns of the sysUser sub-wrapper and pass empty strings for
		// both text arguments that follow the key.
		FormField sysUserRolenameFF = new TextFormField("F.sysUserRolename", "", "", 6, this);
		this.addFormField(sysUserRolenameFF, otkljucRokIspit.sysUser.rolename);
		this.simpleLayoutAddNewline();
		FormField sysUserDescriptionFF = new TextFormField("F.sysUserDescription", "", "", 30, this);
		this.addFormField(sysUserDescriptionFF, otkljucRokIspit.sysUser.description);
		this.simpleLayoutAddNewline();
	}
}
