/*
 * Builds a single-record form over an IzvPredSemAGWrapper, binding one text field to each of its
 * columns plus the oznElUstNast column of the nested izvPred wrapper. The constructor runs in a
 * fixed order: the superclass takes the frame, setDefaultWrapper creates the wrapper, stores it in
 * izvPredSemAG and sets its default ordering, setDefaultFormFields binds fields to that wrapper's
 * members, and addToForm finishes assembly. Every binding dereferences izvPredSemAG, so
 * setDefaultFormFields only works after setDefaultWrapper has run.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.IzvPredSemAGWrapper;

/**
 * 
 * Forma IzvPredSemAG.
 *
 */
@SuppressWarnings("serial")
public class IzvPredSemAGForm extends FreeForm {

	/**
	 * Holds the same wrapper passed to setWrapper, so each field binding can reach its columns and
	 * nested wrappers directly; it stays null until setDefaultWrapper runs.
	 */
	protected IzvPredSemAGWrapper izvPredSemAG;

	/**
	 * Konstruktor.
	 * @param frame 
	 */
	public IzvPredSemAGForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	@Override
	public void setDefaultWrapper() {
		setWrapper(izvPredSemAG = new IzvPredSemAGWrapper());
		izvPredSemAG.setDefaultOrderBy();
	}
	
	@Override
	public void setDefaultFormFields() {
		// predmet
		FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this);
		addFormField(sifPredFF, izvPredSemAG.sifPred);
		// A newline call follows every field in this form, so the free layout stacks the eight
		// fields one per row.
		simpleLayoutAddNewline();

		// izvedba
		FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba", "", 2, this);
		addFormField(rbrIzvedbaFF, izvPredSemAG.rbrIzvedba);
		simpleLayoutAddNewline();

		// oznaka elementa ustroja nastave izvedbe predmeta
		FormField izvPredOznElUstNastFF = new TextFormField("F.izvPredOznElUstNast", "Predmet se izvodi u", "", 2, this);
		// This value is bound through the nested izvPred wrapper rather than to a column of
		// izvPredSemAG itself.
		addFormField(izvPredOznElUstNastFF, izvPredSemAG.izvPred.oznElUstNast);
		simpleLayoutAddNewline();
		
		// element ustroja nastave
		FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Semestar", "", 1, this);
		addFormField(rbrElUstNastFF, izvPredSemAG.rbrElUstNast);
		simpleLayoutAddNewline();

		// Akademska godina
		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, izvPredSemAG.akGodina);
		simpleLayoutAddNewline();		
		// kontinuirano pracenje
		FormField kontPracenjeFF = new TextFormField("F.kontPracenje", "Izvodi se kontinuirano pra\u0107enje", "", 2, this);
		addFormField(kontPracenjeFF, izvPredSemAG.kontPracenje);
		simpleLayoutAddNewline();
		// zakljucano pracenje
		FormField zakljucanoPracenjeFF = new TextFormField("F.zakljucanoPracenje", "Zaklju\u010dano pra\u0107enje", "", 2, this);
		addFormField(zakljucanoPracenjeFF,izvPredSemAG.zakljucanoPracenje);
		simpleLayoutAddNewline();

		// komentar
		FormField komentarFF = new TextFormField("F.komentar", "Komentar", "", 30, this);
		addFormField(komentarFF, izvPredSemAG.komentar);
		simpleLayoutAddNewline();

	}
}
