/*
 * Shows OtkljucRokIspitWrapper rows in a grid. It binds the same columns, keys and labels as
 * OtkljucRokIspitForm but makes no simpleLayoutAddNewline calls between fields. The constructor
 * fixes the order: wrapper first, then field bindings, then addToForm. Its one extra step is a
 * fetch list in setDefaultWrapper. That list names the main wrapper and the otkljucRok and sysUser
 * sub-wrappers, which are exactly the objects the grid's fields reach through.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.OtkljucRokIspitWrapper;

public class OtkljucRokIspitListaForm extends GridForm {
    
	/**
	 * Null until setDefaultWrapper runs; both the fetch list and setDefaultFormFields dereference
	 * it.
	 */
	protected OtkljucRokIspitWrapper otkljucRokIspit;
	
	public OtkljucRokIspitListaForm(FormFrame frame) {
		super(frame);
		
		this.setDefaultWrapper();
		this.setDefaultFormFields();
		this.addToForm();
	}
	
	public void setDefaultWrapper() {
		this.setWrapper(otkljucRokIspit = new OtkljucRokIspitWrapper());
		otkljucRokIspit.setDefaultOrderBy();
		// Must follow the assignment above, because reading otkljucRokIspit.otkljucRok and
		// otkljucRokIspit.sysUser on a null field would throw. The array holds the wrapper plus
		// the two sub-wrappers, so every field bound below has its owning object named here.
		this.setFetchFields(new Object[] { otkljucRokIspit, otkljucRokIspit.otkljucRok, otkljucRokIspit.sysUser }); 
	}	
	
	/**
	 * Binds 27 fields in the order written, with nothing placed between the addFormField calls.
	 */
	public void setDefaultFormFields() {
		FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 7, this);
		this.addFormField(JMBAGFF, otkljucRokIspit.JMBAG);
		FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "Predmet", 4, this);
		this.addFormField(sifPredFF, otkljucRokIspit.sifPred);
		FormField datumRokFF = new TextFormField("F.datumRok", "Datum roka", "", 7, this);
		this.addFormField(datumRokFF, otkljucRokIspit.datumRok);
		FormField rbrOtkljucRokFF = new TextFormField("F.rbrOtkljucRok", "Rbr. otključavanja roka", "", 2, this);
		this.addFormField(rbrOtkljucRokFF, otkljucRokIspit.rbrOtkljucRok);
		// Five consecutive fields read the otkljucRok sub-wrapper, which is one of the objects in
		// the fetch list.
		FormField otkljucRokOznVrstaRokFF = new TextFormField("F.otkljucRokOznVrstaRok", "Vrsta roka", "", 2, this);
		this.addFormField(otkljucRokOznVrstaRokFF, otkljucRokIspit.otkljucRok.oznVrstaRok);
		FormField otkljucRokDatumOtkljucFF = new TextFormField("F.otkljucRokDatumOtkljuc", "Datum otključavanja", "", 7, this);
		this.addFormField(otkljucRokDatumOtkljucFF, otkljucRokIspit.otkljucRok.datumOtkljuc);
		FormField otkljucRokRazlogOtkljucFF = new TextFormField("F.otkljucRokRazlogOtkljuc", "Razlog otključavanja", "", 30, this);
		this.addFormField(otkljucRokRazlogOtkljucFF, otkljucRokIspit.otkljucRok.razlogOtkljuc);
		FormField otkljucRokLoginOtkljucFF = new TextFormField("F.otkljucRokLoginOtkljuc", "Korisnik koji je otključao rok", "", 24, this);
		this.addFormField(otkljucRokLoginOtkljucFF, otkljucRokIspit.otkljucRok.loginOtkljuc);
		FormField otkljucRokDatumZakljucFF = new TextFormField("F.otkljucRokDatumZakljuc", "Datum zaključavanja", "", 7, this);
		this.addFormField(otkljucRokDatumZakljucFF, otkljucRokIspit.otkljucRok.datumZakljuc);
		// Shares the label "Vrsta roka" with the otkljucRok field above, but it is bound to the
		// wrapper's own oznVrstaRok column under a separate key.
		FormField oznVrstaRokFF = new TextFormField("F.oznVrstaRok", "Vrsta roka", "", 2, this);
		this.addFormField(oznVrstaRokFF, otkljucRokIspit.oznVrstaRok);
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		this.addFormField(sifVUFF, otkljucRokIspit.sifVU);
		// Six S-suffixed columns follow, then the six N-suffixed columns in the same order, so
		// several labels repeat while each key is distinct.
		FormField oznDjelPismeniSFF = new TextFormField("F.oznDjelPismeniS", "Oznaka djelatnika koji je ispravljao pismeni", "", 5, this);
		this.addFormField(oznDjelPismeniSFF, otkljucRokIspit.oznDjelPismeniS);
		FormField sifOcjenaPismeniSFF = new TextFormField("F.sifOcjenaPismeniS", "Ocjena pismenog ispita", "", 3, this);
		this.addFormField(sifOcjenaPismeniSFF, otkljucRokIspit.sifOcjenaPismeniS);
		FormField oznReklamSFF = new TextFormField("F.oznReklamS", "Reklamacija", "", 2, this);
		this.addFormField(oznReklamSFF, otkljucRokIspit.oznReklamS);
		FormField sifOcjenaUsmeniSFF = new TextFormField("F.sifOcjenaUsmeniS", "Ocjena usmenog ispita", "", 3, this);
		this.addFormField(sifOcjenaUsmeniSFF, otkljucRokIspit.sifOcjenaUsmeniS);
		FormField datumIspitSFF = new TextFormField("F.datumIspitS", "Datum ispita", "", 7, this);
		this.addFormField(datumIspitSFF, otkljucRokIspit.datumIspitS);
		FormField oznDjelUsmeniSFF = new TextFormField("F.oznDjelUsmeniS", "Djelatnik koji je ocijenio usmeni", "", 5, this);
		this.addFormField(oznDjelUsmeniSFF, otkljucRokIspit.oznDjelUsmeniS);
		FormField oznDjelPismeniNFF = new TextFormField("F.oznDjelPismeniN", "Djelatnik koji je ocijenio pismeni", "", 5, this);
		this.addFormField(oznDjelPismeniNFF, otkljucRokIspit.oznDjelPismeniN);
		FormField sifOcjenaPismeniNFF = new TextFormField("F.sifOcjenaPismeniN", "Ocjena pismenog ispita", "", 3, this);
		this.addFormField(sifOcjenaPismeniNFF, otkljucRokIspit.sifOcjenaPismeniN);
		FormField oznReklamNFF = new TextFormField("F.oznReklamN", "Reklamacija", "", 2, this);
		this.addFormField(oznReklamNFF, otkljucRokIspit.oznReklamN);
		FormField sifOcjenaUsmeniNFF = new TextFormField("F.sifOcjenaUsmeniN", "Ocjena usmenog ispita", "", 3, this);
		this.addFormField(sifOcjenaUsmeniNFF, otkljucRokIspit.sifOcjenaUsmeniN);
		FormField datumIspitNFF = new TextFormField("F.datumIspitN", "Datum ispita", "", 7, this);
		this.addFormField(datumIspitNFF, otkljucRokIspit.datumIspitN);
		FormField oznDjelUsmeniNFF = new TextFormField("F.oznDjelUsmeniN", "Djelatnik koji  je ocijenio usmeni", "", 5, this);
		this.addFormField(oznDjelUsmeniNFF, otkljucRokIspit.oznDjelUsmeniN);
		FormField promIspitPovFF = new TextFormField("F.promIspitPov", "Pormjena u zapisniku o ispitnom povjerenstvu", "", 2, this);
		this.addFormField(promIspitPovFF, otkljucRokIspit.promIspitPov);
		FormField loginIzmjenaFF = new TextFormField("F.loginIzmjena", "Korisnik koji je napravio izmjenu", "", 24, this);
		this.addFormField(loginIzmjenaFF, otkljucRokIspit.loginIzmjena);
		// Both sysUser fields pass empty label arguments. Their owner, sysUser, is in the fetch
		// list set in setDefaultWrapper.
		FormField sysUserRolenameFF = new TextFormField("F.sysUserRolename", "", "", 6, this);
		this.addFormField(sysUserRolenameFF, otkljucRokIspit.sysUser.rolename);
		FormField sysUserDescriptionFF = new TextFormField("F.sysUserDescription", "", "", 30, this);
		this.addFormField(sysUserDescriptionFF, otkljucRokIspit.sysUser.description);
	}
}
