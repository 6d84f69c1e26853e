/*
 * Shows the head record of a student-group schedule, with names taken from attached related
 * objects. Rows are ordered by sifVU, then by akGodina descending, then by the remaining keys
 * ascending. Before a query or an insert it fills in the current institution from
 * Globals.temUstanova and moves focus to the academic year. After a query with a subject set, it
 * runs three temporary-table procedures. The dohvati flag, set through setDohvati and cleared by
 * afterQuery, decides whether afterMove asks the RasporedStudGrupaMDFrame to run
 * dohvatiPoUvjetima, and delete, insert and modify are blocked on the root node.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.frame.stud.RasporedStudGrupaMDFrame;
import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.stud.RasporedStudGrupaGlavaWrapper;

import java.sql.SQLException;

/**
 * 
 * Forma za rad s podacima o rasporedima grupa studenata (glava).
 * 
 */
public class RasporedStudGrupaGlavaForm extends FreeForm {
	/**
	 * Objekt veze s bazom podataka.
	 * 
	 */
	protected RasporedStudGrupaGlavaWrapper rasporedStudGrupaGlava;
	
	/**
	 * Set through setDohvati and reset to false at the end of every afterQuery; while it is true,
	 * each afterMove calls the frame's dohvatiPoUvjetima.
	 */
	protected boolean dohvati = false;

	/**
	 * Konstruktor - stvara formu i inicijalizira ju.
	 * 
	 * @param frame
	 *          prozor u kojem je forma
	 */
	public RasporedStudGrupaGlavaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		this.addToForm();
	}

	/**
	 * Postavlja zadani RowWrapper.
	 * 
	 */
	public void setDefaultWrapper() {
		// This constraint attaches the head and the listed related paths, which supply the name
		// fields bound in setDefaultFormFields.
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setAttachPattern(
			"/rasporedStudGrupaGlava|" +
			"/rasporedStudGrupaGlava/orgJed/genOrgJed|" +
			"/rasporedStudGrupaGlava/vrNastVU/vrNast|" +
			"/rasporedStudGrupaGlava/optKompIzvPred/kompIzvPred/izvPred/elUstNast|" +
			"/rasporedStudGrupaGlava/optKompIzvPred/kompIzvPred/izvPred/pred"
		);
		setWrapper(rasporedStudGrupaGlava = new RasporedStudGrupaGlavaWrapper(rwec));
		// Each direction applies to the field at the same index, so akGodina sorts with the larger
		// year first and every other key sorts ascending.
		rasporedStudGrupaGlava.setOrderBy(
			new WrapperField[] { 
					rasporedStudGrupaGlava.sifVU, 
					rasporedStudGrupaGlava.akGodina,
					rasporedStudGrupaGlava.rbrElUstNast,
					rasporedStudGrupaGlava.sifPred,
					rasporedStudGrupaGlava.rbrIzvedba,
					rasporedStudGrupaGlava.rbrKompIzvPred,
					rasporedStudGrupaGlava.oznVrNast,
					rasporedStudGrupaGlava.oznGrupa    						
			},
			new String[] { "ASC", "DESC", "ASC", "ASC", "ASC", "ASC", "ASC", "ASC" }
		);
	}

	/**
	 * Postavlja zadana FormFields polja forme.
	 * 
	 */
	public void setDefaultFormFields() {
		// SIFVU
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 5, this);
		// Field names such as F.sifVU, F.akGodina and F.sifPred are looked up by the list form and
		// by beforeQuery, so they must keep these names.
		addFormField(sifVUFF, rasporedStudGrupaGlava.sifVU);
		sifVUFF.setDefaultToolTip("Šifra");
		
		// NAZ_ORG_JED
		FormField nazOrgJedFF = new TextFormField("F.nazOrgJed", "", "", 41, this);
		addFormField(nazOrgJedFF, rasporedStudGrupaGlava.orgJed.nazOrgJed);
		nazOrgJedFF.setDefaultToolTip("Naziv");
		nazOrgJedFF.setUserDefinedReportLongName("Naziv");
		
		//NAZ_ORG_JED_NAZ_GEN_ORG_JED
		FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "", "", 25, this);
		addFormField(orgJedNazGenOrgJedFF, rasporedStudGrupaGlava.orgJed.genOrgJed.nazOrgJed);
		orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");
		orgJedNazGenOrgJedFF.setUserDefinedReportLongName("Naziv generičkog VU");
		
		simpleLayoutAddNewline();
		
		// SIFPRED
		FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 5, this);
		addFormField(sifPredFF, rasporedStudGrupaGlava.sifPred);
		sifPredFF.setDefaultToolTip("Šifra");
		// NAZ_PRED
		FormField nazPredFF = new TextFormField("F.nazPred", "", "", 30, this);
		addFormField(nazPredFF, rasporedStudGrupaGlava.optKompIzvPred.kompIzvPred.izvPred.pred.nazPred);
		nazPredFF.setDefaultToolTip("Naziv");
		// KRAT_PRED
		FormField predKratPredFF = new TextFormField("F.predKratPred", "", "", 10, this);
		addFormField(predKratPredFF, rasporedStudGrupaGlava.optKompIzvPred.kompIzvPred.izvPred.pred.kratPred);
		predKratPredFF.setDefaultToolTip("Kratica predmeta");
		simpleLayoutAddSpaces(1);
		// RBR_IZVEDBA
		FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba", "", 3, this);
		addFormField(rbrIzvedbaFF, rasporedStudGrupaGlava.rbrIzvedba);
		rbrIzvedbaFF.setDefaultToolTip("<html>Redni broj <br>izvedbe predmeta");
		simpleLayoutAddSpaces(4);
		// RBR_KOMP
		FormField rbrKompIzvPredFF = new TextFormField("F.rbrKompIzvPred", "Komponenta", "", 3, this);
		addFormField(rbrKompIzvPredFF, rasporedStudGrupaGlava.rbrKompIzvPred);
		rbrKompIzvPredFF.setDefaultToolTip("<html>Redni broj komponente <br>izvedbe predmeta");
		
		simpleLayoutAddNewline();
		
		// OZNVRNAST 
		FormField oznVrNastFF = new TextFormField("F.oznVrNast", "Vrsta nastave", "", 5, this);
		addFormField(oznVrNastFF, rasporedStudGrupaGlava.oznVrNast);
		oznVrNastFF.setDefaultToolTip("Oznaka");
		// NAZVRNAST
		FormField nazVrNastFF = new TextFormField("F.nazVrNast", "", "", 19, this);
		addFormField(nazVrNastFF, rasporedStudGrupaGlava.vrNastVU.vrNast.nazVrNast);
		nazVrNastFF.setDefaultToolTip("Naziv");
		simpleLayoutAddSpaces(-1);

		// OZNGRUPA 
		FormField oznGrupaFF = new TextFormField("F.oznGrupa", "Grupa", "", 10, this);
		addFormField(oznGrupaFF, rasporedStudGrupaGlava.oznGrupa);
		
		simpleLayoutAddSpaces(-1);
		FormField akGodinaFF = new TextFormField("F.akGodina", "Ak. godina", "/", 4, this);
		addFormField(akGodinaFF, rasporedStudGrupaGlava.akGodina);
		simpleLayoutAddSpaces(-1);
		// AKGODINA2
		FormField akGodina2FF = new TextFormField("F.akGodina2", "", "", 4, this);
		addFormField(akGodina2FF, rasporedStudGrupaGlava.akGodina2);
		akGodina2FF.setUserDefinedReportLongName("/");
		// RBRELUSTNAST
		FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Semestar", "", 2, this);
		addFormField(rbrElUstNastFF, rasporedStudGrupaGlava.rbrElUstNast);
		rbrElUstNastFF.setDefaultToolTip("<html>Redni broj semestra <br>unutar akademske godine");
		// SEMESTAR
		FormField semestarFF = new TextFormField("F.semestar", "", "", 6, this);
		addFormField(semestarFF, rasporedStudGrupaGlava.semestar);
		semestarFF.setDefaultToolTip("<html>Naziv semestra <br>unutar akademske godine");
		semestarFF.setUserDefinedReportLongName("Semestar");
		
		simpleLayoutAddNewline();
		
	}
	
	/**
	 * Zabranjuje brisanje, unos i izmjenu na korijenskom čvoru.
	 * 
	 */
	@Override
	public boolean isActionPermittedRoot(String action) {
		// Labels are compared exactly. Delete is blocked here as well, whereas the list form
		// blocks only insert and modify.
		if (action.equals("Obriši (F3)") || action.equals("Unesi (F8)") || action.equals("Izmijeni (F9)")) {
			return false;
		} else {
			return super.isActionPermittedRoot(action);
		} 
	}
	
	/**
	 * Poziva procedure createUvjetiDohvataTemp, createNastGodinaTemp i loadNastGodinaTemp.
	 * 
	 */
	protected void afterQuery() {
		try {
			WrapperField sifPred = getFormField("F.sifPred").getWrapperField();
			// With no subject set, none of the three procedures runs. Otherwise they run in order,
			// and the first failure skips the rest and shows its message.
			if (!sifPred.isNull()) {
				String upit = "EXECUTE PROCEDURE createUvjetiDohvataTemp()";
				DbStatement.executeUpdateAndRelease(upit);
				upit = "EXECUTE PROCEDURE createNastGodinaTemp()";
				DbStatement.executeUpdateAndRelease(upit);
				// Only loadNastGodinaTemp takes an argument, which is the quoted subject code.
				upit = "EXECUTE PROCEDURE loadNastGodinaTemp(" + sifPred.getQuotedFormatted() + ")";
				DbStatement.executeUpdateAndRelease(upit);
			}
		} catch (SQLException e) {
			setMessage(e);
		}
		// The flag is cleared even after an error, because the catch handles it. A later afterMove
		// therefore fetches again only if setDohvati(true) is called anew.
		dohvati = false;
	}
	
	/**
	 * Poziva funkciju dohvatiPoUvjetima u klasi RasporedStudGrupaMDFrame.
	 * 
	 */
	@Override
	protected void afterMove() {
		// When dohvati is true the frame is cast to RasporedStudGrupaMDFrame, so the form must sit
		// in a frame of that type; null is passed as the argument.
		if (dohvati) {
			((RasporedStudGrupaMDFrame) frame).dohvatiPoUvjetima(null);
		}
	}
	
	/**
	 * Prije upita postavlja vrijednosti tekuće ustanove u polja forme.
	 * 
	 */
	@Override
	public void beforeQuery() {
		// The institution code and both names come from Globals.temUstanova, and wrapperToForm is
		// called after all three are set and before focus moves to the academic year.
		setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.nazOrgJed"), Globals.temUstanova.nazOrgJed);
		setValue(getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);
		wrapperToForm();
		moveFocus(getFormField("F.akGodina"));
	}
	
	/**
	 * Pri unosu postavlja vrijednosti tekuće ustanove kao i pri upitu.
	 * 
	 */
	@Override 
	public void beforeInsert() {
		// The orgJed node is disabled only while beforeQuery fills in the institution values, and
		// is enabled again afterwards. An insert thus starts with the same institution and focus
		// as a query.
		disableCheckAreaNode ("/rasporedStudGrupaGlava/orgJed");
		beforeQuery();
		enableCheckAreaNode("/rasporedStudGrupaGlava/orgJed");
	}
	
	/**
	 * Called from outside this form. The value set here is read by afterMove and cleared by
	 * afterQuery.
	 */
	public void setDohvati(boolean dohvati) {
		this.dohvati = dohvati;
	}
}
