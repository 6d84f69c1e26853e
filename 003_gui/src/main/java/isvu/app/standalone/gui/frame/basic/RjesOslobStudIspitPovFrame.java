/*
 * Builds the edit frame for one kind of record and ties it to lookup frames for org unit, subject,
 * rok, student and exam, each known by a NAME constant. init creates the single form and registers
 * the list frame and all lookups. When a lookup opens, customizeOpening reads the form's current
 * field values and FSA state and narrows that lookup's query. canOpenLookup uses the same state
 * and fields to decide whether the exam and rok lists may open at all. saveContext refetches the
 * parent tab's form after a save, and dbModel is a static switch shared by every instance.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.basic.RjesOslobStudIspitPovForm;
import isvu.db.wrapper.basic.RokWrapper;
import isvu.db.wrapper.ispit.IspitWrapper;

public class RjesOslobStudIspitPovFrame extends ClassicFormFrame {


	/**
	 * Name, title and class of the frame's own list, passed to bindList in init; the class string
	 * names RjesOslobStudIspitPovListaFrame.
	 */
	public static final String RJESOSLOBSTUDISPITPOV_LISTA_NAME = "rjesOslobStudIspitPov_lista";
	public static final String RJESOSLOBSTUDISPITPOV_LISTA_TITLE = "Lista-Rješenje o oslobođenju od ispita pred povjerenstvom";
	public static final String RJESOSLOBSTUDISPITPOV_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.RjesOslobStudIspitPovListaFrame";

	/**
	 * Each lookup group below has a NAME, a TITLE, a MENU label and a fully qualified CLASS name.
	 * bindLookup gets the CLASS as a string, and customizeOpening and canOpenLookup compare the
	 * NAME against lastChild's name or values[0].
	 */
	public static final String ORGJED_LISTA_NAME = "orgJed_lista";
	public static final String ORGJED_LISTA_TITLE = "Lista-Visoko učilište";
	public static final String ORGJED_LISTA_MENU = "Lista-Visoko učilište";
	public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";

	public static final String PRED_NAME = "pred";
	public static final String PRED_TITLE = "Predmet";
	public static final String PRED_MENU = "Predmet";
	public static final String PRED_CLASS = "isvu.app.standalone.gui.frame.nasprog.PredMLFrame";

	public static final String PRED_LISTA_NAME = "pred_lista";
	public static final String PRED_LISTA_TITLE = "Lista-Predmet";
	public static final String PRED_LISTA_MENU = "Lista-Predmet";
	public static final String PRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PredListaFrame";

	public static final String ROK_LISTA_NAME = "rok_lista";
	public static final String ROK_LISTA_TITLE = "Lista-Ispitni rok";
	public static final String ROK_LISTA_MENU = "Lista-Ispitni rok";
	public static final String ROK_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.RokListaFrame";

	/**
	 * The where parts built for this lookup in customizeOpening refer to a studVUOP alias, so they
	 * must resolve in the query of the class named here.
	 */
	public static final String STUDVU_NAME = "studVU";
	public static final String STUDVU_TITLE = "Student na visokom učilištu";
	public static final String STUDVU_MENU = "Student na visokom učilištu";
	public static final String STUDVU_CLASS = "isvu.app.standalone.gui.frame.basic.StudVUOPFrame";

	/**
	 * ISPIT and ISPIT_LISTA share key arrays in init but are filtered differently: the list is
	 * narrowed in any state once datumRok is set, ISPIT only in INSERT_STARTED.
	 */
	public static final String ISPIT_NAME = "ispit";
	public static final String ISPIT_TITLE = "Ispit pred povjerenstvom";
	public static final String ISPIT_MENU  = "Ispit pred povjerenstvom";
	public static final String ISPIT_CLASS = "isvu.app.standalone.gui.frame.ispit.IspitFrame";

	public static final String ISPIT_LISTA_NAME = "ispit_lista";
	public static final String ISPIT_LISTA_TITLE = "Lista-Ispit pred povjerenstvom";
	public static final String ISPIT_LISTA_MENU = "Lista-Ispit pred povjerenstvom";
	public static final String ISPIT_LISTA_CLASS = "isvu.app.standalone.gui.frame.ispit.IspitListaFrame";



	/**
	 * These are the two named values for dbModel, which starts as STUDENTSKA; being static, one
	 * setDbModel call changes it for every instance at once.
	 */
	public static final String STUDENTSKA = "studentska";
	public static final String ZAVODSKA = "zavodska";
	protected static String dbModel = STUDENTSKA;
	/**
	 * Created in init; customizeOpening and canOpenLookup read its fields and FSA state, so they
	 * rely on init having run first.
	 */
	protected RjesOslobStudIspitPovForm rjesOslobStudIspitPovForm;

	protected void init() {
		rjesOslobStudIspitPovForm = new RjesOslobStudIspitPovForm(this);
		addForm(rjesOslobStudIspitPovForm);
		addFrameComponent(rjesOslobStudIspitPovForm);
		// Registers the list frame by its name; unlike the lookups, it gets no key arrays.
		bindList(RJESOSLOBSTUDISPITPOV_LISTA_NAME,RJESOSLOBSTUDISPITPOV_LISTA_TITLE,RJESOSLOBSTUDISPITPOV_LISTA_CLASS);

		// Key arrays come in pairs, one pair per lookup. Only the org-unit pair differs, setting
		// F.sifVU against F.sifOrgJed; every other pair lists the same field names. The third
		// array, passed only for the rok, student and exam lookups, holds one field taken from
		// that lookup's key.
		Object[] bfFkOrgJed = new Object[]{"F.sifVU"};
		Object[] bfPkOrgJed = new Object[]{"F.sifOrgJed"};
		Object[] bfFkPred = new Object[]{"F.sifPred"};
		Object[] bfPkPred = new Object[]{"F.sifPred"};
		Object[] bfFkRok = new Object[]{"F.sifPred", "F.datumRok",
				"F.oznVrstaRok"};
		Object[] bfPkRok = new Object[]{"F.sifPred", "F.datumRok",
				"F.oznVrstaRok"};
		Object[] bfFkSensitiveRok = new Object[]{"F.datumRok"};
		Object[] bfFkStudVU = new Object[]{"F.JMBAG", "F.sifVU"};
		Object[] bfPkStudVU = new Object[]{"F.JMBAG", "F.sifVU"};
		Object[] bfFkSensitiveStudVU = new Object[]{"F.JMBAG"};
		Object[] bfFkIspit = new Object[]{"F.sifPred", "F.JMBAG",
		"F.datumRok"};
		Object[] bfPkIspit = new Object[]{"F.sifPred", "F.JMBAG",
		"F.datumRok"};
		Object[] bfFkSensitiveIspit = new Object[]{"F.JMBAG"};

		// The first argument picks the lookup kind: org unit, subject, student and both exam
		// lookups are 'Lookup free', while the subject list and rok list are 'Lookup grid'.
		bindLookup("Lookup free",ORGJED_LISTA_MENU,ORGJED_LISTA_NAME,ORGJED_LISTA_TITLE,ORGJED_LISTA_CLASS,rjesOslobStudIspitPovForm,bfFkOrgJed,bfPkOrgJed);
		bindLookup("Lookup free",PRED_MENU,PRED_NAME,PRED_TITLE,PRED_CLASS,rjesOslobStudIspitPovForm,bfFkPred,bfPkPred);
		bindLookup("Lookup grid",PRED_LISTA_MENU,PRED_LISTA_NAME,PRED_LISTA_TITLE,PRED_LISTA_CLASS,rjesOslobStudIspitPovForm,bfFkPred,bfPkPred);
		bindLookup("Lookup grid",ROK_LISTA_MENU,ROK_LISTA_NAME,ROK_LISTA_TITLE,ROK_LISTA_CLASS,rjesOslobStudIspitPovForm,bfFkRok,bfPkRok,bfFkSensitiveRok);
		bindLookup("Lookup free",STUDVU_MENU,STUDVU_NAME,STUDVU_TITLE,STUDVU_CLASS,rjesOslobStudIspitPovForm,bfFkStudVU,bfPkStudVU,bfFkSensitiveStudVU);
		bindLookup("Lookup free",ISPIT_LISTA_MENU,ISPIT_LISTA_NAME,ISPIT_LISTA_TITLE,ISPIT_LISTA_CLASS,rjesOslobStudIspitPovForm,bfFkIspit,bfPkIspit,bfFkSensitiveIspit);
		bindLookup("Lookup free",ISPIT_MENU,ISPIT_NAME,ISPIT_TITLE,ISPIT_CLASS, rjesOslobStudIspitPovForm, bfFkIspit, bfPkIspit, bfFkSensitiveIspit);
	}

	/**
	 * lastChild is the lookup frame being opened, compared by name. This prepares its form's QBE:
	 * set form values are copied into the child's QBE strings, and a predefined where part is
	 * installed, chosen by the child's name and the form's FSA state. Branches are exclusive by
	 * name, ISPIT is handled by the separate test at the end, and orgJed gets nothing here.
	 */
	protected void customizeOpening(){
		// Throws ClassCastException if a lookup's default form is not a ClassicForm.
		ClassicForm childForm = (ClassicForm)lastChild.getDefaultForm();
		// Stays null unless a branch builds a condition; the student and exam-list branches
		// install a where part only when they have built one.
		String dodatniUvjet = null;
		// Both wrappers are created only to supply table select names for the subqueries.
		RokWrapper rokWrapper = new RokWrapper();
		IspitWrapper ispitWrapper = new IspitWrapper();


		// In QUERY_STARTED the subject need only have a rok of a kind flagged zaStudomat; in other
		// states the rok must also be unconcluded and have an exam whose razlogStudIspitPov result
		// is 'P'.
		if(lastChild.getName().equals(PRED_LISTA_NAME) || lastChild.getName().equals(PRED_NAME)){
			// The parent's sifVU is copied into the child's QBE only when set; when it is null,
			// setQbeString is not called and the child's field is left untouched.
			WrapperField wf1 = rjesOslobStudIspitPovForm.getFormField("F.sifVU").getWrapperField();
			WrapperField wf2 = childForm.getFormField("F.sifVU").getWrapperField();
			if(!wf1.isNull())
				wf2.setQbeString(wf1.getValue().toString());
			
			// QUERY_STARTED: dohvat
			if (rjesOslobStudIspitPovForm.getFsa().getState() == FSA.QUERY_STARTED)
				dodatniUvjet = " pred.polazeSe = 'D' AND EXISTS " +
						" (SELECT 1 FROM vrstaRok, " + rokWrapper.getTableSelectName() + " rok WHERE vrstaRok.oznVrstaRok = rok.oznVrstaRok " +
						" AND rok.sifPred = pred.sifPred " +
						" AND vrstaRok.zaStudomat = 'D')";
			else
				dodatniUvjet = " pred.polazeSe = 'D' AND EXISTS " +
						"    (SELECT 1 FROM vrstaRok, " + rokWrapper.getTableSelectName() + " rok, " + ispitWrapper.getTableSelectName() + " ispit" +
						" WHERE vrstaRok.oznVrstaRok = rok.oznVrstaRok " +
						" AND rok.sifPred = pred.sifPred " +
						" AND vrstaRok.zaStudomat = 'D'" +
						" AND rok.oznZakljuc = 'N'" +
						" AND rok.sifPred = ispit.sifPred AND rok.oznVrstaRok = ispit.oznVrstaRok AND rok.datumRok = ispit.datumRok" +
						" AND razlogStudIspitPov(ispit.JMBAG, ispit.sifPred, ispit.datumRok) = 'P')";
			
			// Installed in every state, so the child always limits subjects to polazeSe = 'D'.
			childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);

			if(!wf1.isNull())
				wf2.setQbeString(wf1.getValue().toString());
		}else if(lastChild.getName().equals(ROK_LISTA_NAME)){
			WrapperField wf1 = rjesOslobStudIspitPovForm.getFormField("F.sifVU").getWrapperField();
			// The rok list names its VU field F.predSifVU, so the parent's sifVU goes there rather
			// than to F.sifVU.
			WrapperField wf2 = childForm.getFormField("F.predSifVU").getWrapperField();
			if(!wf1.isNull())
				wf2.setQbeString(wf1.getValue().toString());

			WrapperField wf3 = rjesOslobStudIspitPovForm.getFormField("F.sifPred").getWrapperField();
			WrapperField wf4 = childForm.getFormField("F.sifPred").getWrapperField();
			if(!wf3.isNull())
				wf4.setQbeString(wf3.getValue().toString());
			
			// Same split as for subjects. In query mode the rok kind need only be zaStudomat;
			// otherwise the rok must also be unconcluded (oznZakljuc = 'N') and have an exam whose
			// razlogStudIspitPov is 'P'.
			if (rjesOslobStudIspitPovForm.getFsa().getState() == FSA.QUERY_STARTED)
				childForm.getWrapper().getQBEManager().setPredefinedWherePart(" vrstaRok.zaStudomat = 'D'");
			else
				childForm.getWrapper().getQBEManager().setPredefinedWherePart(" vrstaRok.zaStudomat = 'D'" +
						" AND rok.oznZakljuc = 'N'" +
						" AND EXISTS (SELECT 1  FROM " + ispitWrapper.getTableSelectName() + " ispit" +
						" WHERE rok.sifPred = ispit.sifPred" +
						" AND rok.oznVrstaRok = ispit.oznVrstaRok" +
						" AND rok.datumRok = ispit.datumRok" +
						" AND razlogStudIspitPov(ispit.JMBAG, ispit.sifPred, ispit.datumRok) = 'P')");
		}else if(lastChild.getName().equals(STUDVU_NAME)){
			WrapperField wf1 = rjesOslobStudIspitPovForm.getFormField("F.sifVU").getWrapperField();
			WrapperField wf2 = childForm.getFormField("F.sifVU").getWrapperField();
			if(!wf1.isNull())
				wf2.setQbeString(wf1.getValue().toString());

			WrapperField wf3 = rjesOslobStudIspitPovForm.getFormField("F.JMBAG").getWrapperField();
			WrapperField wf4 = childForm.getFormField("F.JMBAG").getWrapperField();
			if(!wf3.isNull())
				wf4.setQbeString(wf3.getValue().toString());

			// sifPred and datumRok are not copied into the child; they only narrow the EXISTS
			// subquery below.
			WrapperField wf5 = rjesOslobStudIspitPovForm.getFormField("F.sifPred").getWrapperField();
			WrapperField wf6 = rjesOslobStudIspitPovForm.getFormField("F.datumRok").getWrapperField();
			// INSERT_STARTED: unos, QUERY_STARTED: dohvat
			if (rjesOslobStudIspitPovForm.getFsa().getState() == FSA.INSERT_STARTED) { 
				// With both fields null, nothing is installed in insert mode. Example: sifPred set
				// and datumRok null gives EXISTS (SELECT 1 FROM <ispit table> ispit WHERE
				// studVUOP.JMBAG = ispit.JMBAG AND ispit.sifPred = <quoted sifPred> AND
				// razlogStudIspitPov(...) = 'P').
				if (!wf5.isNull() || !wf6.isNull()) {
					dodatniUvjet = " EXISTS (SELECT 1 " +
							" FROM " + ispitWrapper.getTableSelectName() + " ispit " +
							" WHERE studVUOP.JMBAG = ispit.JMBAG ";
					if (!wf5.isNull())
						dodatniUvjet = dodatniUvjet + " AND ispit.sifPred = " + wf5.getQuotedFormatted();
					if (!wf6.isNull())
						dodatniUvjet = dodatniUvjet + " AND ispit.datumRok = " + wf6.getQuotedFormatted();

					// A space precedes AND here so it stays apart from the getQuotedFormatted value
					// or the preceding literal.
					dodatniUvjet = dodatniUvjet + " AND razlogStudIspitPov(ispit.JMBAG, ispit.sifPred, ispit.datumRok) = 'P')";
					childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
				}
			}else if (rjesOslobStudIspitPovForm.getFsa().getState() == FSA.QUERY_STARTED) {
				// In query mode the student must already appear in this frame's own table, reached
				// through the form's wrapper, and match sifPred and datumRok where they are set.
				// With both null the subquery matches on JMBAG alone. States other than
				// INSERT_STARTED and QUERY_STARTED install nothing.
				dodatniUvjet = " EXISTS (SELECT 1" +
						" FROM " + rjesOslobStudIspitPovForm.getWrapper().getTableSelectName() + " rjesOslobStudIspitPov " +
						" WHERE studVUOP.JMBAG = rjesOslobStudIspitPov.JMBAG ";
				if (!wf5.isNull())
					dodatniUvjet = dodatniUvjet + " AND rjesOslobStudIspitPov.sifPred = " + wf5.getQuotedFormatted();
				if (!wf6.isNull())
					dodatniUvjet = dodatniUvjet + " AND rjesOslobStudIspitPov.datumRok = " + wf6.getQuotedFormatted();
				// Closes the EXISTS parenthesis opened above.
				dodatniUvjet = dodatniUvjet + ")";
				childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
			}
		}else if(lastChild.getName().equals(ISPIT_LISTA_NAME)){
			WrapperField wf1 = rjesOslobStudIspitPovForm.getFormField("F.sifVU").getWrapperField();
			WrapperField wf2 = childForm.getFormField("F.sifVU").getWrapperField();
			if(!wf1.isNull())
				wf2.setQbeString(wf1.getValue().toString());

			WrapperField wf3 = rjesOslobStudIspitPovForm.getFormField("F.sifPred").getWrapperField();
			WrapperField wf4 = childForm.getFormField("F.sifPred").getWrapperField();
			if(!wf3.isNull())
				wf4.setQbeString(wf3.getValue().toString());

			WrapperField wf5 = rjesOslobStudIspitPovForm.getFormField("F.datumRok").getWrapperField();
			// Without datumRok the exam list gets only the copied sifVU and sifPred QBE values and
			// no predefined where part; canOpenLookup already blocks insert mode when datumRok is
			// missing.
			if (!wf5.isNull()) {
				dodatniUvjet = " ispit.datumRok = " + wf5.getQuotedFormatted() +
						" AND razlogStudIspitPov(ispit.JMBAG, ispit.sifPred, ispit.datumRok) = 'P'";
				
				childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
			}
		}
		
		
		
		
		// Kept outside the chain above because ISPIT_NAME matches none of its branches; in any
		// other state this lookup opens with no predefined where part from here.
		if (lastChild.getName().equals(ISPIT_NAME) && rjesOslobStudIspitPovForm.getFsa().getState() == FSA.INSERT_STARTED) {
			childForm.getWrapper().getQBEManager().setPredefinedWherePart(" razlogStudIspitPov(ispit.JMBAG, ispit.sifPred, ispit.datumRok) = 'P'" +
					" AND EXISTS (SELECT 1 " +
										" FROM " + rokWrapper.getTableSelectName() + " rok " + 
										" WHERE ispit.sifPred = rok.sifPred " + 
										" AND ispit.datumRok = rok.datumRok " + 
										" AND ispit.oznVrstaRok = rok.oznVrstaRok " + 
										" AND rok.oznZakljuc = 'N')");
		}
	}


	/**
	 * values[0] carries the lookup name. Showing a message and returning false stops the lookup,
	 * and any case not refused here is left to the superclass.
	 */
	@Override
	public boolean canOpenLookup(Object[] values){
		int i = 0;
		// The exam list may be used only in entry and only once subject and rok date are set;
		// other DATA and QUERY_STARTED are refused, any other state passes on to the superclass.
		if(values[i].equals(ISPIT_LISTA_NAME)){
			// INSERT_STARTED: unos, QUERY_STARTED: dohvat, DATA: upis
			if (rjesOslobStudIspitPovForm.getFsa().getState() == FSA.INSERT_STARTED) {
				// Subject and rok date are both required because customizeOpening filters the exam
				// list by datumRok and copies sifPred into it.
				if(rjesOslobStudIspitPovForm.getFormField("F.sifPred").getWrapperField().isNull() || rjesOslobStudIspitPovForm.getFormField("F.datumRok").getWrapperField().isNull()){
					MessageDialog.information(this,"U unosu nije moguće koristiti ovu opciju\n"+"ako nije zadana šifra predmeta i datum roka!");
					return false;
				}
			} else if (rjesOslobStudIspitPovForm.getFsa().getState() == FSA.QUERY_STARTED) {
				MessageDialog.information(this,"U dohvatu nije moguće koristiti ovu opciju!");
				return false;
			} else if (rjesOslobStudIspitPovForm.getFsa().getState() == FSA.DATA) {
				MessageDialog.information(this,"Ovu opciju je moguće koristiti samo u unosu!");
				return false;
			}
		}else if(values[i].equals(ROK_LISTA_NAME)){
			// The rok list needs a subject in query and insert modes; in DATA or any other state
			// it passes on with or without one.
			if (rjesOslobStudIspitPovForm.getFsa().getState() == FSA.QUERY_STARTED && rjesOslobStudIspitPovForm.getFormField("F.sifPred").getWrapperField().isNull()) {
				MessageDialog.information(this,"U dohvatu nije moguće koristiti ovu opciju\n"+"ako nije zadana šifra predmeta!");
				return false;
			} else if (rjesOslobStudIspitPovForm.getFsa().getState() == FSA.INSERT_STARTED && rjesOslobStudIspitPovForm.getFormField("F.sifPred").getWrapperField().isNull()) {
				MessageDialog.information(this,"U unosu nije moguće koristiti ovu opciju\n"+"ako nije zadana šifra predmeta!");
				return false;
			}
		}
		
		return super.canOpenLookup(values);
	}

	@Override
	public void saveContext() {

		super.saveContext();
		// After the save, if this frame sits inside a parent named 'tabIspit', that parent's
		// default form is refetched so it shows the saved data. The casts require that parent to
		// be a FormFrame whose default form is a FreeForm.
		if (mainFrame.getParentFrame(this) != null) {
			if (mainFrame.getParentFrame(this).getName().equals("tabIspit")) {
				((FreeForm)(((FormFrame)mainFrame.getParentFrame(this)).getDefaultForm())).refetch();
			}
		}	
		
	}
	
	/**
	 * Changes the shared static value, not a per-frame setting.
	 */
	public static void setDbModel(String dbModel) {
		RjesOslobStudIspitPovFrame.dbModel = dbModel;
	}
	
	public static String getDbModel() {
		return dbModel;
	}
}
