/*
 * Asks the user for an academic year and fills a session temp table with per-student, per-semester
 * sums of ECTS credits for that year at the current institution. It then shows that table
 * read-only in a grid. All of the SQL runs in the constructor, before the wrapper and fields are
 * set up. After that, the constructor triggers fetch and accept itself, so the rows show up
 * without any user action.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.DbStatement;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.stud.IzvjestajNepolozenECTSAkGodTempWrapper;

import java.sql.SQLException;

import javax.swing.JOptionPane;

public class IzvjestajNepolozenECTSAkGodListaForm extends GridForm {
	
	/**
	 * Holds the INSERT ... SELECT text that the constructor builds once the year is known.
	 */
	private String upit;

	protected IzvjestajNepolozenECTSAkGodTempWrapper izvjestajNepolozenECTSAkGodTempWrapper; 
    public IzvjestajNepolozenECTSAkGodListaForm(FormFrame frame) {
        super(frame);

        int godinaInt		=	0;
        
        // Repeats until the input is a four-character integer or the dialog is cancelled. For
        // example, "2006" parses to 2006, "2006/07" fails the length check, and "abcd" passes the
        // length check but fails parsing. On cancel the loop exits with godinaInt still 0, and
        // that value goes into the query.
        while (true) {
			String godina = JOptionPane.showInputDialog(this, "Molim unesite akademsku godinu za koju želite izvještaj", "Odabir godine", JOptionPane.QUESTION_MESSAGE);
			if (godina == null) break;

			if (godina.length() != 4) {
				MessageDialog.error("Molim upišite samo početnu godinu (npr. za ak. godinu 2006/07 upišite: 2006)");
				continue;
			}

			try {
				godinaInt = Integer.parseInt(godina);
			} catch (Exception e) {
				MessageDialog.error("Molim upišite samo početnu godinu (npr. za ak. godinu 2006/07 upišite: 2006)");
				continue;
			}

			break;
		}
        
		// Any SQLException from the CREATE is dropped, and construction goes on to the DELETE and
		// INSERT.
		try {
			DbStatement.executeUpdateAndRelease("CREATE TEMP TABLE izvjestajNepolozenECTSAkGodTemp ( " +
				"JMBAG CHAR(10), "+
				"imeStud CHAR(32), "+
				"prezStud CHAR(32), "+
				"semestar CHAR(10), "+
				"ECTSBod DECIMAL(5,2), "+
				"godinaUpis SMALLINT)");
		} catch (SQLException e) { }		

		// For each student, semester label and first-enrolment year, the query sums ECTSBod of
		// enrolled subjects whose status is not 4 or 5. DECODE turns semester number 1 into
		// 'Zimski' and 2 into 'Ljetni'. The correlated subquery picks the student's earliest
		// akGodina in the same smjer. GROUP BY uses column positions, so it covers every selected
		// column except the sum. The year and institution code are ints, so they are concatenated
		// as plain digits.
		upit = 	"INSERT INTO izvjestajNepolozenECTSAkGodTemp" +
				" SELECT stud.JMBAG" +
				"     , imeStud" +
				"     , prezStud" +
				"     , DECODE(getRbrElUstNast (oznElUstNast, rbrElUstNastSlusa), 1, " +
				"'Zimski', 2, 'Ljetni')"+
				"     , SUM(ECTSBod)"+
				"     , (SELECT MIN(akGodina)"+
				"           FROM upisGodine ug, upGodSmjer ugs"+
				"         WHERE ug.JMBAG = stud.JMBAG"+
				"           AND ug.sifUpGod = ugs.sifUpGod"+
				"           AND ugs.sifSmjer = upGodSmjer.sifSmjer) akGodinaPrvogUpisa"+
				"  FROM stud, upisGodine, upGodSmjer, upPred, pred, smjer" +
				" WHERE stud.JMBAG = upisGodine.JMBAG"+
				"   AND upisGodine.sifUpGod = upGodSmjer.sifUpGod"+
				"   AND upGodSmjer.sifUpGod = upPred.sifUpGod"+
				"   AND upGodSmjer.sifVU = upPred.sifVU"+
				"   AND upGodSmjer.sifSmjer = upPred.sifSmjer" +
				"   AND upPred.sifPred = pred.sifPred" +
				"   AND upGodSmjer.sifSmjer = smjer.sifSmjer"+
				"   AND upisGodine.sifVU = smjer.sifVU"+
				"   AND upPred.sifStatUpPred NOT IN (4, 5)" +
				"   AND akGodina = "+godinaInt +
				"   AND upisGodine.sifVU = "+Globals.temUstanova.sifOrgJed.getIntValue()+
				" GROUP BY 1, 2, 3, 4, 6"
				;

		try {
			// The table is emptied before the INSERT, so the grid shows only the rows for the year
			// just chosen.
			DbStatement.executeUpdateAndRelease("DELETE FROM izvjestajNepolozenECTSAkGodTemp");
			DbStatement.executeUpdateAndRelease(upit);
		} catch (SQLException e) { }

        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();        
        executeAction("Dohvati (F7)");
        executeAction("Prihvati (F10)");
    }
    
	public void setDefaultWrapper() {
		setWrapper(izvjestajNepolozenECTSAkGodTempWrapper = new IzvjestajNepolozenECTSAkGodTempWrapper());
		setFetchFields(new Object[] {
				izvjestajNepolozenECTSAkGodTempWrapper
		});
	}

	public void setDefaultFormFields() {
		FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 7, this );
		addFormField(JMBAGFF, izvjestajNepolozenECTSAkGodTempWrapper.JMBAG);

		FormField imeStudFF = new TextFormField("F.imeStud", "Ime studenta", "", 14, this );
		addFormField(imeStudFF, izvjestajNepolozenECTSAkGodTempWrapper.imeStud);
		
		FormField prezStudFF = new TextFormField("F.prezStud", "Prezime studenta", "", 15, this );
		addFormField(prezStudFF, izvjestajNepolozenECTSAkGodTempWrapper.prezStud);
		
		FormField semestarFF = new TextFormField("F.semestar", "Semestar", "", 7, this );
		addFormField(semestarFF, izvjestajNepolozenECTSAkGodTempWrapper.semestar);
		
		FormField ECTSBodFF = new TextFormField("F.ECTSBod", "Nepoloženi ECTS bodovi", "", 15, this );
		addFormField(ECTSBodFF, izvjestajNepolozenECTSAkGodTempWrapper.ECTSBod);
		
		FormField godinaUpisFF = new TextFormField("F.godinaUpis", "Godina upisa studija", "", 7, this );
		addFormField(godinaUpisFF, izvjestajNepolozenECTSAkGodTempWrapper.godinaUpis);
		

    }
   
    /**
     * Refuses the insert, edit, fetch and delete action labels; every other action is decided by
     * the superclass.
     */
    protected boolean isActionPermittedRoot(String action) {
        if (action.equals("Unesi (F8)") ||
            action.equals("Izmijeni (F9)") ||
            action.equals("Dohvati (F7)") ||
            action.equals("Obriši (F3)")
        ) return false;

        return super.isActionPermittedRoot(action);
    }
    
    public void refetch(boolean withEvents) {
		super.refetch(withEvents);	
	}	
}
