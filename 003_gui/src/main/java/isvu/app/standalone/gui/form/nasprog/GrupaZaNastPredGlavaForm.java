/*
 * Shows and inserts one grupaZaNastPredGlava row in a free-form layout, where the user picks an
 * institution, a predmet, its izvedba, komponenta, semestar and academic year. The constructor
 * builds the wrapper, binds text fields to its columns in layout order and then adds them to the
 * form. Before a query or an insert, the institution fields are filled from Globals.temUstanova.
 * As fields are entered, afterFieldInput fills dependent values and checks the semestar, and
 * afterInsertCheck validates the row against the database before confirmInsert commits it. Update
 * and delete actions are refused.
 */
package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.nasprog.GrupaZaNastPredGlavaWrapper;

import java.sql.SQLException;

public class GrupaZaNastPredGlavaForm extends FreeForm {

    /**
     * Wrapper shared by every method here: form fields are bound to its columns, and the
     * field-input logic and checks read and write it directly.
     */
    protected GrupaZaNastPredGlavaWrapper grupaZaNastPredGlava;
    
    public GrupaZaNastPredGlavaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }
    
    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // The three paths joined by "|" attach the related kompIzvPred, orgJed and pred rows,
        // which is what makes orgJed.nazOrgJed and the nested pred.nazPred and pred.kratPred
        // reachable for the name fields below.
        rwec.setAttachPattern("/grupaZaNastPredGlava/kompIzvPred|/grupaZaNastPredGlava/orgJed|/grupaZaNastPredGlava/kompIzvPredAkGod/kompIzvPred/izvPred/pred");
        grupaZaNastPredGlava = new GrupaZaNastPredGlavaWrapper(rwec);
        setWrapper(grupaZaNastPredGlava);
        // The six columns and six directions pair by position, so only akGodina sorts descending
        // and the latest year comes first within an institution.
        grupaZaNastPredGlava.setOrderBy(new WrapperField[] {
            grupaZaNastPredGlava.sifVU, grupaZaNastPredGlava.akGodina, grupaZaNastPredGlava.rbrElUstNast, grupaZaNastPredGlava.sifPred, grupaZaNastPredGlava.rbrIzvedba, grupaZaNastPredGlava.rbrKompIzvPred
        }, new String[] { "ASC", "DESC", "ASC", "ASC", "ASC", "ASC" });
    }
    
    /**
     * Fields are laid out left to right in the order they are added; simpleLayoutAddNewline starts
     * the next row, so moving a call reorders the screen.
     */
    public void setDefaultFormFields() {
        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 5, this);
        addFormField(sifVUFF, grupaZaNastPredGlava.sifVU);
        sifVUFF.setDefaultToolTip("Šifra");
        
        FormField nazVUFF = new TextFormField("F.nazVU", "", "", 41, this);
        addFormField(nazVUFF, grupaZaNastPredGlava.orgJed.nazOrgJed);
        nazVUFF.setDefaultToolTip("Naziv");
        nazVUFF.setUserDefinedReportLongName("Naziv");

        simpleLayoutAddNewline();
        
        FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 5, this);
        addFormField(sifPredFF, grupaZaNastPredGlava.sifPred);
        sifPredFF.setDefaultToolTip("Šifra");
        
        FormField nazPredFF = new TextFormField("F.nazPred", "", "", 30, this);
        addFormField(nazPredFF, grupaZaNastPredGlava.kompIzvPredAkGod.kompIzvPred.izvPred.pred.nazPred);
        nazPredFF.setDefaultToolTip("Naziv");

        FormField kratPredFF = new TextFormField("F.kratPred", "", "", 10, this);
        addFormField(kratPredFF, grupaZaNastPredGlava.kompIzvPredAkGod.kompIzvPred.izvPred.pred.kratPred);
        kratPredFF.setDefaultToolTip("Kratica");

        simpleLayoutAddNewline();
        
        FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba", "", 2, this);
        addFormField(rbrIzvedbaFF, grupaZaNastPredGlava.rbrIzvedba);
        rbrIzvedbaFF.setDefaultToolTip("<html>Redni broj <br>izvedbe predmeta");

        simpleLayoutAddSpaces(-1);
        
        FormField rbrKompIzvPredFF = new TextFormField("F.rbrKompIzvPred", "Komponenta", "", 2, this);
        addFormField(rbrKompIzvPredFF, grupaZaNastPredGlava.rbrKompIzvPred);
        rbrKompIzvPredFF.setDefaultToolTip("<html>Redni broj komponente <br> izvedbe predmeta");
        
        FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Semestar", "", 2, this);
        addFormField(rbrElUstNastFF, grupaZaNastPredGlava.rbrElUstNast);
        rbrElUstNastFF.setDefaultToolTip("<html>Redni broj semestra <br> unutar akademske godine");
        
        FormField opisRbrSemestarFF = new TextFormField("F.opisRbrSemestar", "", "", 6, this);
        addFormField(opisRbrSemestarFF, grupaZaNastPredGlava.opisRbrSemestar);
        opisRbrSemestarFF.setDefaultToolTip("<html>Naziv semestra <br> unutar akademske godine");
        opisRbrSemestarFF.setUserDefinedReportLongName("Semestar");
        
        simpleLayoutAddSpaces(-1);
        
        // akGodina2 is never typed as a rule: afterFieldInput sets it to akGodina + 1, so a year
        // value of N shows as N / N+1.
        FormField akGodinaFF = new TextFormField("F.akGodina", "Ak. godina", "/", 5, this);
        addFormField(akGodinaFF, grupaZaNastPredGlava.akGodina);
        simpleLayoutAddSpaces(-1);
        FormField akGodina2FF = new TextFormField("F.akGodina2", "", "", 5, this);
        addFormField(akGodina2FF, grupaZaNastPredGlava.akGodina2);
        akGodina2FF.setUserDefinedReportLongName("/Akademska godina");
        
        simpleLayoutAddNewline();
    }

    /**
     * Prefills the institution code and name from the globally chosen institution before a query,
     * copies the wrapper values onto the screen and starts the user at the predmet code.
     */
    @Override
	public void beforeQuery() {
        setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
        setValue(getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed);

		wrapperToForm();
		moveFocus(getFormField("F.sifPred"));
	}

    @Override
    public void beforeInsert() {
        // The check for the orgJed node is switched off only while the institution is preset and
        // switched back on at the end; the disable and enable calls must stay paired.
        disableCheckAreaNode("/grupaZaNastPredGlava/orgJed");
        setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
        setValue(getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed);
        
        wrapperToForm();
        moveFocus(getFormField("F.sifPred"));
        
        enableCheckAreaNode("/grupaZaNastPredGlava/orgJed");
    }

    @Override
	protected boolean isActionPermittedRoot(String action) {
		// Actions are matched by their exact label text, so these two labels must equal the action
		// names exactly; any other action falls through to the parent's decision.
		if(action.equals("Izmijeni (F9)") || action.equals("Obriši (F3)"))
			return false;
		else
            return super.isActionPermittedRoot(action);
    }
    
	//=======================================================================
    // confirmInsert: kod unosa,potvrdi unos podataka                        
    //=======================================================================

    @Override
	public void confirmInsert(boolean byUser) {
		// Runs the insert check and pre-commit step, then commits. On an SQL error it reports it,
		// returns focus and the cursor and stops without touching the navigation state.
		if(defaultAfterInsertCheck()) {
			if(defaultAfterInsertPreCommit()) {
				try { commitWork(); }
				catch(SQLException e) {
                    setMessage(e); focusToFirstField(); frame.setDefaultCursor();
                    return;
				}
                // After a successful commit the form holds just the new record, so the counter and
                // navigation are set to record 1 of 1 and the state machine is moved to DATA.
                counter.setPos(1);
				counter.setMax(1);
				setNavigation(1, 1);
				fsa.setState(FSA.DATA); setMessage("Zapis je upisan u tablicu.");

				maskForView(); refresh();
				// The current screen values are turned into QBE strings and saved on the wrapper
				// after the view mask and refresh.
				formToQbeStrings(); wrapper.saveMFQbeStrings();
            	frame.permitClosing();
				fireFormEvent(1, 1202, -2);
				focusToFirstField();
				defaultAfterInsertPostCommit();
			}
			else afterInsertPreCommitFailed();
		}
    }

    @Override
    public void afterInsertPostCommit() {
    	// After the header row is stored, starts an insert on the grupaZaNastPred2Lista form in
    	// the same frame and focuses its F.oznVrNast field. The cast requires that form to be a
    	// GridForm.
    	frame.getForm("grupaZaNastPred2Lista").executeAction("Unesi (F8)");
    	moveFocus(((GridForm)frame.getForm("grupaZaNastPred2Lista")).getFormField("F.oznVrNast"));
    }
	    /**
     * Reakcija na događaj vezan ze unos podatka polja na formi.
     */
    public void afterFieldInput() {
		// Keeps akGodina2 equal to akGodina + 1 when the year is entered, and clears it when the
		// year is emptied.
		if(isFocusedField("F.akGodina")) {
			if(!grupaZaNastPredGlava.akGodina.isNull())
				setValue(getFormField("F.akGodina2"), grupaZaNastPredGlava.akGodina.getIntValue()+1);
			else
				grupaZaNastPredGlava.akGodina2.setNull();
		}
		wrapperToForm();

		// Autofill runs only on leaving the predmet code with predmet and year set and all three
		// ordinals still empty, so values the user already typed are never overwritten.
		if(isFocusedField("F.sifPred") && !grupaZaNastPredGlava.sifPred.isNull() && grupaZaNastPredGlava.rbrIzvedba.isNull() && grupaZaNastPredGlava.rbrKompIzvPred.isNull() && grupaZaNastPredGlava.rbrElUstNast.isNull() && !grupaZaNastPredGlava.akGodina.isNull()) {
        	try {
        		// Takes, for this predmet and year, the kompIzvPredAkGod rows that have no
        		// grupaZaNastPred row yet, and the minimum of each ordinal column. Each MIN is
        		// taken on its own column, e.g. unused rows (1,2,1) and (2,1,1) give (1,1,1).
        		String upit = "SELECT MIN(rbrIzvedba), MIN(rbrKompIzvPred), MIN(rbrElUstNast) "
        				+ " FROM kompIzvPredAkGod "
                		+ " WHERE kompIzvPredAkGod.sifPred = " + grupaZaNastPredGlava.sifPred.getQuotedFormatted()
                		+ " AND kompIzvPredAkGod.akGodina = " + grupaZaNastPredGlava.akGodina.getQuotedFormatted()
                		+ " AND NOT EXISTS ( SELECT * FROM grupaZaNastPred "
                		+ " WHERE grupaZaNastPred.sifPred = kompIzvPredAkGod.sifPred "
                		+ " AND  grupaZaNastPred.rbrIzvedba = kompIzvPredAkGod.rbrIzvedba "
                		+ " AND  grupaZaNastPred.rbrKompIzvPred = kompIzvPredAkGod.rbrKompIzvPred "
                		+ " AND  grupaZaNastPred.rbrElUstNast = kompIzvPredAkGod.rbrElUstNast "
                		+ " AND  grupaZaNastPred.akGodina = kompIzvPredAkGod.akGodina) "
                		+ " ORDER BY 1,2,3 ";                

        		// The three result columns are written into rbrIzvedba, rbrKompIzvPred and
        		// rbrElUstNast in that order, then shown.
        		DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[]{grupaZaNastPredGlava.rbrIzvedba, grupaZaNastPredGlava.rbrKompIzvPred, grupaZaNastPredGlava.rbrElUstNast});
                wrapperToForm();
			}
			catch (SQLException ex) {
				setMessage(ex);
                moveFocus(getFormField("F.sifPred"));
			}
		}
		
		// The semestar check runs after any of the three fields that determine it is entered, and
		// only once all three are set.
		if((isFocusedField("F.rbrElUstNast") || isFocusedField("F.sifPred") || isFocusedField("F.rbrIzvedba")) && !grupaZaNastPredGlava.rbrElUstNast.isNull() && !grupaZaNastPredGlava.sifPred.isNull() && !grupaZaNastPredGlava.rbrIzvedba.isNull())   {
			// Reads how many elements the izvedba's oznElUstNast has per academic year, and the
			// name of element number rbrElUstNast. The name goes straight into opisRbrSemestar.
			String upit = "SELECT elUstNast.brojElAkGod, _vRbrElUstNast.nazRbrElUstNast "
					+ " FROM elUstNast, izvPred, _vRbrElUstNast "
					+ " WHERE izvPred.sifPred = " + grupaZaNastPredGlava.sifPred.getQuotedFormatted() + "  AND izvPred.rbrIzvedba = " + grupaZaNastPredGlava.rbrIzvedba.getQuotedFormatted() + "  AND izvPred.oznElUstNast = elUstNast.oznElUstNast "
					+ "  AND _vRbrElUstNast.oznElUstNast = izvPred.oznElUstNast "
					+ " AND _vRbrElUstNast.rbr = " + grupaZaNastPredGlava.rbrElUstNast.getQuotedFormatted();
			// Holds the element count only for the comparison below; it is not bound to the
			// wrapper or the screen.
			SmallintField p_brojElAkGod = new SmallintField();		
			try {
				DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[]{p_brojElAkGod, grupaZaNastPredGlava.opisRbrSemestar});
			}
			catch (SQLException ex) {
                setMessage(ex);
                return;
			}
			
			// For example, a count of 2 with semestar 3 raises the alert. The entered values are
			// kept, and focus moves on in a cycle: semestar to predmet, predmet to izvedba,
			// izvedba to semestar.
			if(grupaZaNastPredGlava.rbrElUstNast.getShortValue() > p_brojElAkGod.getShortValue())	{	
				setMessage("Unijeli ste nepostojeći semestar !", Message.ALERT);
				if(isFocusedField("F.rbrElUstNast"))
					moveFocus(getFormField("F.sifPred"));
				else
					if(isFocusedField("F.sifPred"))
						moveFocus(getFormField("F.rbrIzvedba"));
					else
						if(isFocusedField("F.rbrIzvedba"))
							moveFocus(getFormField("F.rbrElUstNast"));
			}
		}
        // Shows whatever the queries above wrote into the wrapper, including opisRbrSemestar.
        wrapperToForm();
    }
    
    /**
     * Metoda kojom se provjerava je li unos podataka prije komita ispravan,
     * koristi metodu setMessage() kojom se javlja greška.
     */
    @Override
    public boolean afterInsertCheck() {
        // All six key fields must be filled; any null gives one alert and rejects the insert.
        if(grupaZaNastPredGlava.sifVU.isNull() || grupaZaNastPredGlava.sifPred.isNull() || grupaZaNastPredGlava.rbrIzvedba.isNull() || grupaZaNastPredGlava.rbrKompIzvPred.isNull() ||
        		grupaZaNastPredGlava.akGodina.isNull() || grupaZaNastPredGlava.rbrElUstNast.isNull() ) {
        	setMessage("Morate upisati vrijednosti u sva polja na formi !", Message.ALERT);
        	return false;
        }
        else
        	try {
			SmallintField count = new SmallintField();        	
	        	// The procedure returns one count for the given institution, predmet, izvedba,
	        	// komponenta, year and semestar. A count of 0 rejects the insert with a warning,
	        	// and any other value passes.
	        	String ex="EXECUTE PROCEDURE kompPredUAkGodISem (" + grupaZaNastPredGlava.sifVU.getQuotedFormatted() + ", " + grupaZaNastPredGlava.sifPred.getQuotedFormatted() + ", " + grupaZaNastPredGlava.rbrIzvedba.getQuotedFormatted() + ", "
	        			+ grupaZaNastPredGlava.rbrKompIzvPred.getQuotedFormatted() + ", " + grupaZaNastPredGlava.akGodina.getQuotedFormatted() + ", " + grupaZaNastPredGlava.rbrElUstNast.getQuotedFormatted()+")";
	        	DbStatement.executeSelectIntoAndRelease(ex,new WrapperField[]{count});
	        	if(count.getShortValue()==0) {
	        		setMessage("Navedena komponenta predmeta se prema nastavnom planu te akademske godine \nne predaje u navedenom semestru !", Message.WARNING);
	        		return false;
	        	}
        	} catch(SQLException e) {
	         // A database error while checking also rejects the insert.
	         setMessage(e); return false;
        	}
    	// ako je sve ok vraca true;
        return true;
    }


 }
