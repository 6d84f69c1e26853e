/*
 * Builds a read-only grid listing of DozvKolizijaRezWrapper rows, joined to subject, hall and
 * collision data, with each shown column bound to a text form field. The constructor runs three
 * steps in a fixed order: setDefaultWrapper creates the wrapper and the fetch list, then
 * setDefaultFormFields binds fields to that wrapper's columns, then addToForm places them.
 * isActionPermittedMD turns off insert, edit and delete and leaves every other action to the
 * parent form.
 */
package isvu.app.standalone.gui.form.raspored;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.raspored.DozvKolizijaRezWrapper;

@SuppressWarnings({"unused", "serial"})
public class DozvKolizijaRezListaForm extends GridForm {
	// Null until setDefaultWrapper runs; setDefaultFormFields dereferences it, so the wrapper must
	// be set up first.
	protected DozvKolizijaRezWrapper dozvKolizijaRez;
	
/*---------------------------------------------------------------------------*/
	
	public DozvKolizijaRezListaForm(FormFrame frame) {
		super(frame);
		// Must come before setDefaultFormFields, because every addFormField call there reads a
		// column of dozvKolizijaRez.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	

/*---------------------------------------------------------------------------*/

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Three join paths separated by "|": to the subject through the group and course-component
		// chain, to the hall through the reservation, and to the collision record itself; these
		// match the nested columns listed in the fetch fields below.
		rwec.setAttachPattern("/dozvKolizijaRez/rezervacijaNast/grupaZaNastPred/optKompIzvPred/kompIzvPred"+
				                  "/izvPred/pred|/dozvKolizijaRez/rezervacijaNast/rezervacija/dvorana|"+
				                  "/dozvKolizijaRez/dozvKolizija");
		// Assigning inside the call keeps the field and the form's wrapper the same object, so
		// later code can reach the columns through dozvKolizijaRez.
		setWrapper(dozvKolizijaRez = new DozvKolizijaRezWrapper(rwec));
		dozvKolizijaRez.setDefaultOrderBy();
		// The list starts with the wrapper itself and its dozvKolizija row, followed by single
		// columns, including ones reached through the joins above such as kratPred, nazPred and
		// oznDvorana.
		setFetchFields(new Object[]{
				dozvKolizijaRez,
				dozvKolizijaRez.dozvKolizija,
				dozvKolizijaRez.rezervacijaNast.sifPred,
				dozvKolizijaRez.rezervacijaNast.sifVU,
				dozvKolizijaRez.dozvKolizija.akGodina,
				dozvKolizijaRez.rezervacijaNast.rbrIzvedba,
				dozvKolizijaRez.rezervacijaNast.rbrKompIzvPred,
				dozvKolizijaRez.rezervacijaNast.grupaZaNastPred.optKompIzvPred.kompIzvPred.izvPred.pred.kratPred,
				dozvKolizijaRez.rezervacijaNast.grupaZaNastPred.optKompIzvPred.kompIzvPred.izvPred.pred.nazPred,
				dozvKolizijaRez.rezervacijaNast.rbrElUstNast,
				dozvKolizijaRez.rezervacijaNast.oznVrNast,
				dozvKolizijaRez.rezervacijaNast.oznGrupa,
				dozvKolizijaRez.rezervacijaNast.rezervacija.sifDvorana,
				dozvKolizijaRez.rezervacijaNast.rezervacija.dvorana.oznDvorana,
				dozvKolizijaRez.rezervacijaNast.rezervacija.satOd,
				dozvKolizijaRez.rezervacijaNast.rezervacija.satDo				
		});
	}
	
	public void setDefaultFormFields() {
		// Each field gets an "F."-prefixed key, a label and a numeric size, and addFormField binds
		// it to one wrapper column.
		FormField sifDozvKolizijaFF = new TextFormField("F.sifDozvKolizija","Dozvoljena kolizija","",4,this);
		addFormField(sifDozvKolizijaFF, dozvKolizijaRez.sifDozvKolizija);
		
		FormField sifRezervacijaFF = new TextFormField("F.sifRezervacija","Rezervacija","",4,this);
		addFormField(sifRezervacijaFF, dozvKolizijaRez.sifRezervacija);
		
		FormField sifVUFF = new TextFormField("F.sifVU","","",4,this);
		// This call, and the ones for akGodina and rbrElUstNast, have an empty label and pass the
		// extra false, true arguments, unlike the other fields.
		addFormField(sifVUFF, dozvKolizijaRez.rezervacijaNast.sifVU,false,true);
		
		FormField akGodinaFF = new TextFormField("F.akGodina","","",4,this);
		addFormField(akGodinaFF, dozvKolizijaRez.dozvKolizija.akGodina,false,true);
		
		FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast","","",4,this);
		addFormField(rbrElUstNastFF, dozvKolizijaRez.dozvKolizija.rbrElUstNast,false,true);
		
		FormField sifDvoraneFF = new TextFormField("F.sifDvorana","Šifra dvorane","",5,this);
		addFormField(sifDvoraneFF, dozvKolizijaRez.rezervacijaNast.rezervacija.sifDvorana);
		
		FormField oznDvoranaFF = new TextFormField("F.oznDvorana","Oznaka dvorane","",5,this);
		addFormField(oznDvoranaFF, dozvKolizijaRez.rezervacijaNast.rezervacija.dvorana.oznDvorana);
		
		FormField satOdFF = new TextFormField("F.satOd","sat od","",3,this);
		addFormField(satOdFF, dozvKolizijaRez.rezervacijaNast.rezervacija.satOd);
		
		FormField satDoFF = new TextFormField("F.satDo","sat do","",3,this);
		addFormField(satDoFF, dozvKolizijaRez.rezervacijaNast.rezervacija.satDo);
		
		FormField sifPredFF = new TextFormField("F.sifPred","Šifra predmeta","",4,this);
		addFormField(sifPredFF, dozvKolizijaRez.rezervacijaNast.sifPred);
		
		FormField kratPredFF = new TextFormField("F.kratPred","Kratica predmeta","",4,this);
		addFormField(kratPredFF, dozvKolizijaRez.rezervacijaNast.grupaZaNastPred.optKompIzvPred.kompIzvPred.izvPred.pred.kratPred);
		
		FormField nazPredFF = new TextFormField("F.nazPred","Naziv predmeta","",4,this);
		addFormField(nazPredFF, dozvKolizijaRez.rezervacijaNast.grupaZaNastPred.optKompIzvPred.kompIzvPred.izvPred.pred.nazPred);
		
		
		FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba","Izvedba","",2,this);
		addFormField(rbrIzvedbaFF, dozvKolizijaRez.rezervacijaNast.rbrIzvedba);
		
		FormField rbrKompIzvPredFF = new TextFormField("F.rbrKompIzvPred","Komponenta","",2,this);
		addFormField(rbrKompIzvPredFF, dozvKolizijaRez.rezervacijaNast.rbrKompIzvPred);
		
		FormField oznVrNastFF = new TextFormField("F.oznVrNast","Vrsta nastave","",4,this);
		addFormField(oznVrNastFF, dozvKolizijaRez.rezervacijaNast.oznVrNast);
		
		FormField oznGrupaFF = new TextFormField("F.oznGrupa","Grupa","",10,this);
		addFormField(oznGrupaFF, dozvKolizijaRez.rezervacijaNast.oznGrupa);
	}

/*---------------------------------------------------------------------------*/

	// ---- unos, izmjena i brisanje nisu dozvoljeni
	@Override
	protected boolean isActionPermittedMD(String action) {
		// Matches the exact button captions, shortcut text included, so a changed caption would no
		// longer be blocked; a null action throws NullPointerException here.
		if (action.equals("Unesi (F8)") || action.equals("Izmijeni (F9)") || action.equals("Obriši (F3)")){
			return false;
		}
		// Any other action, for example search, falls through to the parent's permission check.
		return super.isActionPermittedMD(action);		
	}
}
