package isvu.app.standalone.gui.form.nasplan;

import hr.fer.zpm.app.standalone.ApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.CheckAreaNode;
import hr.fer.zpm.app.standalone.gui.form.FocusMovingException;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.frame.nasplan.RokMDFrame;
import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.RokGlavaWrapper;
import isvu.db.wrapper.basic.RokWrapper;

import java.sql.SQLException;

/**
 * This form is used for maintaining the <code>rokGlava</code> table.
 *
 * <p>
 * The query by example is modified so that it selects from the table of
 * <code>RokWrapper</code> and, in the <code>isvuzav</code> application, only
 * from the subjects permitted to the employee.
 */
public class RokGlavaForm extends FreeForm {

    /**
     * The wrapper for <code>rokGlava</code> table.
     */
    protected RokGlavaWrapper rokGlava;

    /**
     * <code>currentSifVU</code> is initialized to be a code of current
     * "administrating" visoko uciliste, and then whenever Wrapper's
     * <code>sifVU</code> is set, <code>currentSifVU</code> is set to the same
     * value.
     */
    private IntegerField currentSifVU = new IntegerField();

    /**
     * The default predefined where part for the target <code>rok2</code> form.
     * It is set in afterInsertPreCommit() and used in afterInsertPostCommit().
     */
    private String defaultPredefined;

    /**
     * The simplest constructor. Constructs a RokGlavaForm with frame set to
     * <code>frame</code>.
     *
     * @param frame A <code>FormFrame</code>.
     */
    public RokGlavaForm(FormFrame frame) {
        // Order matters: the wrapper must exist before fields are bound to its columns, and fields
        // must exist before they are added to the form.
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    /**
     * Sets default wrapper. Sets a wrapper to an instance of
     * <code>RokGlavaWrapper</code>, expanded to
     * <code>/rokGlava/pred/orgJed/genOrgJed</code>.
     */
    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        rwec.setAttachPattern("/rokGlava/pred/orgJed/genOrgJed");
        rokGlava = new RokGlavaWrapper(rwec) {
        	public String getSelectKeyFromQBE() {
        		// The generated query is rewritten as text, so it must contain "FROM rokGlava" and
        		// " ORDER BY "; indexOf returning -1 for either would make the insert or replace
        		// below fail.
        		String qbe = qbeManager.makeQuery(getPrimKeyFieldsArray(), true);
        		StringBuffer newQbe = new StringBuffer(qbe);
        		
        		// Filtriraj prema definiranim dozvoljenim predmetima za djelatnika
        		if (ApplicationContext.getApplicationName().startsWith("isvuzav")
        				&& !((RokMDFrame)frame).prikazSvihPredmeta()) {
        			String dozvPredUvjet=" AND EXISTS (SELECT 1 FROM djelatDozvPredUst " +
        					" WHERE rokGlava.sifPred = djelatDozvPredUst.sifPred) ";
        			// The insert position is taken from the unmodified qbe, which is still valid
        			// here because newQbe has not been changed yet.
        			newQbe.insert(qbe.indexOf(" ORDER BY "), dozvPredUvjet);
        		}
		        // Zamijeni tablicu rokGlava tablicom roka u FROM dijelu
		        int indexOfFrom = qbe.indexOf("FROM");
		        // Assumes the table name directly follows FROM; the span "FROM rokGlava" is
		        // replaced while the alias rokGlava is kept so the rest of the query still
		        // resolves.
		        int indexOfNastavak = indexOfFrom+"FROM rokGlava".length();
		        String selectString;
		        if (qbe.startsWith("SELECT DISTINCT")) {
		        	selectString = "SELECT DISTINCT";
		        } else {
		        	selectString = "SELECT";
		        }
		        int indexOfSelect = qbe.indexOf(selectString);
		        // The select keyword found here is always replaced by "SELECT DISTINCT", so a
		        // plain SELECT grows by nine characters and the later offsets into newQbe shift
		        // accordingly.
		        int indexOfEndOfSelect = qbe.indexOf(selectString)+selectString.length();
		        RokWrapper rokWrapper = new RokWrapper();
		        // The alias rokGlava is kept after the new table name, so column references such
		        // as rokGlava.sifPred still work.
		        newQbe.replace(indexOfFrom, indexOfNastavak, "FROM " + rokWrapper.getTableSelectName() + " rokGlava");
		        newQbe.replace(indexOfSelect, indexOfEndOfSelect, "SELECT DISTINCT");
		        // ubaci rokGlava.datumRok = rok2.datumRok kod "rokGlava.sifPred=rok2.sifPred"
		        if (newQbe.indexOf("rokGlava.sifPred=rok2.sifPred")>0) {
		        	// The offset is the ORDER BY position in the original qbe plus the total length
		        	// added by the earlier edits, all of which lie at or before ORDER BY.
		        	newQbe.insert(qbe.indexOf(" ORDER BY ")+(newQbe.length()-qbe.length()), " AND rokGlava.datumRok = rok2.datumRok");
		        }
		        return newQbe.toString();
        	}
        };
        setWrapper(rokGlava);
        // Restricts queries to exam period types for which chkMozeEvidRok returns 1.
        String dodatniUvjet=" rokGlava.oznvrstaRok IN " +
				" (SELECT vrstaRok.oznvrstaRok FROM vrstaRok " +
				" WHERE chkMozeEvidRok (vrstaRok.oznvrstaRok) = 1)";
        rokGlava.getQBEManager().setPredefinedWherePart(dodatniUvjet);
        // Must follow the wrapper being set so the usual ordering applies to this wrapper.
        rokGlava.setDefaultOrderBy(); //nastavi uobicajeni order by
    }

    /**
     * Sets default form fields.
     */
    public void setDefaultFormFields() {

        // postavljanje visokog učilišta
        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 5, this);
        addFormField(sifVUFF, rokGlava.pred.sifVU);
        sifVUFF.setDefaultToolTip("Šifra");
        sifVUFF.setInputEnabled(true); /* treba biti unijeti */
        FormField nazVUFF = new TextFormField("F.nazVU", "", "", 40, this);
        addFormField(nazVUFF, rokGlava.pred.orgJed.nazOrgJed);
        nazVUFF.setDefaultToolTip("Naziv");
        nazVUFF.setUserDefinedReportLongName("Naziv");
        FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "", "", 22, this);
        addFormField(orgJedNazGenOrgJedFF, rokGlava.pred.orgJed.genOrgJed.nazOrgJed);
        orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");
        orgJedNazGenOrgJedFF.setUserDefinedReportLongName("Naziv generičkog VU");
        // postavljanje predmeta
        simpleLayoutAddNewline();
        FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 5, this);
        addFormField(sifPredFF, rokGlava.sifPred);
        sifPredFF.setDefaultToolTip("Šifra");
        FormField nazPredFF = new TextFormField("F.nazPred", "", "", 50, this);
        addFormField(nazPredFF, rokGlava.pred.nazPred);
        nazPredFF.setDefaultToolTip("Naziv");
        FormField kratPredFF = new TextFormField("F.kratPred", "", "", 12, this);
        addFormField(kratPredFF, rokGlava.pred.kratPred);
        kratPredFF.setDefaultToolTip("Kratica");
        simpleLayoutAddNewline();
    }

    /**
     * Sets <code>currentSifVU</code> to the code of the current visoko
     * uciliste.
     */
    private final void postaviDefaultCurrentVU() {
        // Takes the code from the current institution held in Globals.
        currentSifVU.setValue(Globals.temUstanova.sifOrgJed.getValue());
    }

    /**
     * Copies <code>currentSifVU</code> into the wrapper's <code>sifVU</code>
     * and shows it on the form.
     */
    private final void prikaziCurrentVU() {
        rokGlava.pred.sifVU.setValue(currentSifVU.getValue());
        wrapperToForm();
    }

    @Override
    public void beforeQuery() {
        setValue(getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed);
        setValue(getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);
        // Resets the remembered institution on every query and insert, discarding a value chosen
        // on an earlier record.
        postaviDefaultCurrentVU();
        prikaziCurrentVU();
        moveFocus(this.getFormField("F.sifPred"));
    }

    @Override
    public void beforeInsert() {
        // provjera orgJed je isključena dok se postavljaju zadane vrijednosti
        disableCheckAreaNode("/rokGlava/pred/orgJed");
        beforeQuery();
        enableCheckAreaNode("/rokGlava/pred/orgJed");
    }

    /**
     * Handles <code>sifVU</code> gaining focus. Also changes information on a
     * form.
     */
    public void beforeFieldInput() {
        // pri gainingFocus se prikazuje ustanova
        if (isFocusedField("F.sifVU")) {
            // Only an empty sifVU is filled, so a value the user already typed is not overwritten.
            if (rokGlava.pred.sifVU.isNull()) {
                postaviDefaultCurrentVU();
                prikaziCurrentVU();
            }
        }
    }

    /**
     * Handles lostFocus events for <code>sifPred</code> and <code>sifVU</code>
     * form fields.
     */
    public void afterFieldInput() {

        // promjena visokog učilišta => currentSifVU treba korigirati
        if (isFocusedField("F.sifVU")) {
            // Remembers the entered institution so later resets through prikaziCurrentVU keep it.
            currentSifVU.setValue(rokGlava.pred.sifVU.getValue());
            prikaziCurrentVU();
        }

        // ako je predmet prazan, sifVU se ponovno smije unositi
        if (isFocusedField("F.sifPred")) {
            // Once a subject is chosen the institution is locked; clearing the subject unlocks it
            // again.
            if (!rokGlava.sifPred.isNull()) {
                currentSifVU.setValue(rokGlava.pred.sifVU.getValue());
                setFocusEnabled("F.sifVU", false);
                String upit = "SELECT polazeSe FROM pred  " +
                        " WHERE sifPred = " + rokGlava.sifPred.getQuotedFormatted();
                CharField polazeSe = new CharField();
                try {
                	DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[]{polazeSe});
                	// Any value other than "N" accepts the subject; "N" means no exam is held for
                	// it, so focus is sent back to the subject.
                	if (!polazeSe.getValue().equals("N")) {
                		// Returns before wrapperToForm, so the form is not refreshed from the
                		// wrapper on this path.
                		return;
                	} else {
                		this.setMessage("Ne može se prijaviti rok iz predmeta iz kojeg se ne polaže ispit!\n", Message.ALERT);
                		moveFocus(getFormField("F.sifPred"));
                	}
                } catch(SQLException e) {
                	this.setMessage(e);
                	return;
                }
            } else {
                setFocusEnabled("F.sifVU", true);
                prikaziCurrentVU();
            }
        }
        wrapperToForm();
    }

    /**
     * Update and delete are not permitted on this form.
     *
     * @param action An action string, for example "Izmijeni (F9)".
     * @return False for update and delete, otherwise the inherited result.
     */
    @Override
    protected boolean isActionPermittedRoot(String action) {
    	
        // hack: nije dozvoljeno promijeniti vec unesenu prijavu roka
        if (action.equals("Izmijeni (F9)")) {
            return false;
        }

        // hack: brisanje nije dozvoljeno
        if (action.equals("Obriši (F3)")) {
            return false;
        }

        return super.isActionPermittedRoot(action);
    }

    /**
     * Commits the inserted record and switches the form to view the new
     * record.
     *
     * @param byUser True if user tried to commit.
     */
    @Override
    public void confirmInsert(boolean byUser) {
        if (defaultAfterInsertCheck()) {
            if (defaultAfterInsertPreCommit()) {
                try {
                    // Mirrors the inherited insert flow but keeps the defaultAfterInsert checks
                    // and calls defaultAfterInsertPostCommit only after a successful commit.
                    commitWork();
                } catch (SQLException e) {
                    // On commit failure the form stays in insert mode with the cursor reset so the
                    // user can correct and retry.
                    ((GridForm) frame.getForm("rok2Lista")).getWrapper().getQBEManager().setPredefinedWherePart(defaultPredefined);
                    setMessage(e);
                    focusToFirstField();
                    frame.setDefaultCursor();
                    return;
                }
                // After commit the form shows exactly the one inserted record.
                counter.setPos(1);
                counter.setMax(1);
                setNavigation(1, 1);
                fsa.setState(FSA.DATA);
                setMessage("Zapis je upisan u tablicu.");
                maskForView();
                refresh();
                formToQbeStrings();
                wrapper.saveMFQbeStrings();
                frame.permitClosing();

                // Event codes are passed as the framework expects for a completed insert.
                fireFormEvent(1, 1202, -2);
                focusToFirstField();

                defaultAfterInsertPostCommit();
            } else {
                afterInsertPreCommitFailed();
            }
        }
    }

    /**
     * Contains additional checks for Integrity constraint failed (ALREADY_EXISTS) and
     * condition failed (FOUND_ZERO).
     *
     * @param source Field giving focus.
     * @param target Field receiving focus.
     * @throws FocusMovingException
     */
    @Override
    protected void checkFieldInput_Integrities(FormField source, FormField target) throws FocusMovingException {
        if (source == getFormField("F.sifPred")) {
            try {
                super.checkFieldInput_Integrities(source, target);
            } catch (FocusMovingException e) {
                Object obj = e.getObject();
                if (obj instanceof CheckAreaNode) {
                    CheckAreaNode result = (CheckAreaNode) obj;
                    // ALREADY_EXISTS is an integrity failure; the reference check is run again directly
                    // and the focus move is allowed.
                    if (result.getLastDbCheckStatus() == CheckAreaNode.ALREADY_EXISTS) {
                        try {
                            rokGlava.checkRefInt(rokGlava.sifPred);
                            wrapperToForm();
                        } catch (SQLException ex) {
                            setMessage(ex);
                        }
                        return;
                    }
                    // FOUND_ZERO keeps focus on the subject field and shows the check's error
                    // text.
                    if (result.getLastDbCheckStatus() == CheckAreaNode.FOUND_ZERO) {
                        setMessage(result.getErrorText());
                        throw new FocusMovingException(getFormField("F.sifPred"));
                    }
                }
                // Any other failure is passed on unchanged.
                throw e;
            }
        } else {
            super.checkFieldInput_Integrities(source, target);
        }
    }

    @Override
    protected boolean afterInsertPreCommit() {
        GridForm form = (GridForm) frame.getForm("rok2Lista");
        RowWrapper rok2 = form.getWrapper();
        // Pokupi trenutno postavljeni predefined da ga vratimo na kraju
        defaultPredefined = rok2.getQBEManager().getPredefinedWherePart();
        System.out.println("afterInsertPreCommit: predefined=" + defaultPredefined);
        if ((defaultPredefined != null) && !defaultPredefined.equals("")) {
            // A nonempty predefined condition is replaced by "0=1" so the rok2Lista form shows no
            // rows while the insert is started there.
            rok2.getQBEManager().setPredefinedWherePart("0=1");
        }
        return true;
    }

    // Kod unosa rokova 
    @Override
    protected void afterInsertPostCommit() {
        // Pokreni unos u formi rok2Lista i vrati izvorni predefinirani uvjet
        GridForm form = (GridForm) frame.getForm("rok2Lista");
        RowWrapper rok2 = form.getWrapper();
        // Starts an insert in the detail list for the newly committed period, then restores the
        // saved condition; defaultPredefined must have been set by afterInsertPreCommit first.
        form.executeAction("Unesi (F8)");
        System.out.println("afterInsertPostCommit: defaultPredefined = " + defaultPredefined);
        rok2.getQBEManager().setPredefinedWherePart(defaultPredefined);
    }
}
