/*
 * Builds a master/detail frame with a DozvKolizijaForm on top and a DozvKolizijaRezListaForm
 * below, inside a SplitFrameContainer. The detail list is tied to the master in two ways: a
 * multi-form QBE connection and a master/detail binding on F.sifDozvKolizija. Lookups are bound
 * afterwards. The VU and semester lookups serve the master form, while the subject, hall and
 * reservation lookups serve the detail list. Both forms are created and added before any
 * connection or binding refers to them.
 */
package isvu.app.standalone.gui.frame.raspored;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;

import isvu.app.standalone.gui.form.raspored.DozvKolizijaForm;
import isvu.app.standalone.gui.form.raspored.DozvKolizijaRezListaForm;

public class DozvKolizijaRezMDFrame extends ClassicFormFrame {

	/**
	 * These class-name strings are not checked by the compiler, so they must be kept in step with
	 * the frame classes they name.
	 */
	public static final String DOZVKOLIZIJA_LISTA_NAME = "dozvKolizija_lista";
	public static final String DOZVKOLIZIJA_LISTA_TITLE = "Lista-Dozvoljene kolizije";
	public static final String DOZVKOLIZIJA_LISTA_CLASS = "isvu.app.standalone.gui.frame.raspored.DozvKolizijaListaFrame";

	public static final String USERVU_LISTA_NAME = "userVU_lista";
	public static final String USERVU_LISTA_TITLE = "Lista-Visoko u\u010Dili\u0161te";
	public static final String USERVU_LISTA_MENU = "Lista-Visoko u\u010Dili\u0161te";
	public static final String USERVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";

	public static final String RBRELUSTNAST_LISTA_NAME = "rbrElUstNast_lista";
	public static final String RBRELUSTNAST_LISTA_TITLE = "Lista-Semestar";
	public static final String RBRELUSTNAST_LISTA_MENU = "Lista-Semestar";
	public static final String RBRELUSTNAST_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.RbrElUstNastListaFrame";


	public static final String PRED_NAME = "pred";
	public static final String PRED_TITLE = "Predmet";
	public static final String PRED_MENU = "Predmet";
	public static final String PRED_CLASS = "isvu.app.standalone.gui.frame.nasprog.PredMLFrame";

	public static final String DVORANA_NAME = "dvorana";
	public static final String DVORANA_TITLE = "Dvorana";
	public static final String DVORANA_MENU = "Dvorana";
	public static final String DVORANA_CLASS = "isvu.app.standalone.gui.frame.basic.DvoranaFrame";

	public static final String REZERVACIJA_NAME = "pregledRezervacije";
	public static final String REZERVACIJA_TITLE = "Pregled rezervacije";
	public static final String REZERVACIJA_MENU = "Pregled rezervacije";
	public static final String REZERVACIJA_CLASS = "isvu.app.standalone.gui.frame.raspored.PregledRaspMDFrame";

	protected DozvKolizijaForm dozvKolizija;
	protected DozvKolizijaRezListaForm dozvKolizijaRezLista;

	public DozvKolizijaRezMDFrame() {
		setHelpIDString("ID_dozvKolizija");
	}

	protected void init() {

		dozvKolizija = new DozvKolizijaForm(this);
		dozvKolizijaRezLista = new DozvKolizijaRezListaForm(this);

		addForm(dozvKolizija);
		addForm(dozvKolizijaRezLista);
		// Multi-form query is enabled on the detail list before the master registers it as a QBE
		// target under the given path. setRetainMFQbeCond(true) then asks the detail's wrapper to
		// keep that multi-form condition.
		dozvKolizijaRezLista.setMultiFormQueryEnabled(true);
		dozvKolizija.addMultiformQbeConnection(dozvKolizijaRezLista, "/dozvKolizijaRez/dozvKolizija");
		dozvKolizijaRezLista.getWrapper().setRetainMFQbeCond(true);

		SplitFrameContainer spl = new SplitFrameContainer();
		spl.addTopFrameComponent(dozvKolizija);
		spl.addBottomFrameComponent(dozvKolizijaRezLista);

		addFrameComponent(spl);

		// Master/Detail veza
		Object bf1[] = { "F.sifDozvKolizija" };
		// The same one-column array serves as both the master key and the detail key, so rows are
		// linked where F.sifDozvKolizija matches in both forms.
		bindMDForms(dozvKolizija, dozvKolizijaRezLista, bf1, bf1);

		// --- LOOKUPI ---

		bindList(DOZVKOLIZIJA_LISTA_NAME, DOZVKOLIZIJA_LISTA_TITLE, DOZVKOLIZIJA_LISTA_CLASS);

		Object fkOrgJed[] = { "F.sifVU" };
		Object pkOrgJed[] = { "F.sifOrgJed" };

		Object fkRezervacija[] = { "F.sifRezervacija" };

		// A subject is keyed by three columns, matched position by position with the same names on
		// both sides: F.sifPred, F.rbrIzvedba and F.rbrKompIzvPred.
		Object fkPred[] = { "F.sifPred", "F.rbrIzvedba", "F.rbrKompIzvPred" };
		Object pkPred[] = { "F.sifPred", "F.rbrIzvedba", "F.rbrKompIzvPred" };

		Object fkDvorana[] = { "F.sifDvorana" };
		Object pkDvorana[] = { "F.sifDvorana" };

		// Here the names differ at the second position: the form's F.rbrElUstNast maps to the
		// lookup's F.rbr. Reordering either array would pair the wrong columns.
		Object fkRbrElUstNast[] = { "F.oznElUstNast", "F.rbrElUstNast" };
		Object pkRbrElUstNast[] = { "F.oznElUstNast", "F.rbr" };

		Object vBFields[] = { "F.sifVU", "F.sifPred", "F.rbrIzvedba", "F.rbrKompIzvPred", "F.akGodina",
				"F.rbrElUstNast", "F.oznVrNast", "F.oznGrupa" };
		Object sFields[] = { "F.oznGrupa" };

		bindLookup("Lookup free", USERVU_LISTA_TITLE, USERVU_LISTA_NAME, USERVU_LISTA_MENU,
				USERVU_LISTA_CLASS, dozvKolizija, fkOrgJed, pkOrgJed);
		bindLookup("Lookup grid", RBRELUSTNAST_LISTA_TITLE, RBRELUSTNAST_LISTA_NAME, RBRELUSTNAST_LISTA_MENU,
				RBRELUSTNAST_LISTA_CLASS, dozvKolizija, fkRbrElUstNast, pkRbrElUstNast);
		// Unlike the other lookups, this call passes an extra name, kompIzvPredLista, before the
		// key arrays.
		bindLookup("Lookup free", PRED_TITLE, PRED_NAME, PRED_MENU, PRED_CLASS, dozvKolizijaRezLista,
				"kompIzvPredLista", fkPred, pkPred);
		bindLookup("Lookup free", DVORANA_TITLE, DVORANA_NAME, DVORANA_MENU, DVORANA_CLASS,
				dozvKolizijaRezLista, fkDvorana, pkDvorana);
		// fkRezervacija is passed as both key arrays, because F.sifRezervacija is used under the
		// same name on both sides of this lookup.
		bindLookup("Lookup free", REZERVACIJA_TITLE, REZERVACIJA_NAME, REZERVACIJA_MENU, REZERVACIJA_CLASS,
				dozvKolizijaRezLista, fkRezervacija, fkRezervacija);

	}
}
