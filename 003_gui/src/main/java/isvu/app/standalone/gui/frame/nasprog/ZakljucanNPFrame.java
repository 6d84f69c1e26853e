/*
 * Runs a Swing window that locks and unlocks a faculty's teaching programme for one academic year.
 * A master form holds the lock flag for the whole programme, and a detail list shows each study
 * track with its own lock flags. Each lock action runs database check procedures first and shows
 * any errors in a report, and it blocks the change unless admin mode is on. Each unlock action
 * runs check procedures and calls isKoordinator, then asks for confirmation before writing. The
 * adminMod flag is changed only through the admin button's toggle, and the permission check and
 * both lock methods read it.
 */
package isvu.app.standalone.gui.frame.nasprog;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ControlButton;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.ToolbarMenuButton;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.basic.NasProgSmjerZaZakljucavanjeListaForm;
import isvu.app.standalone.gui.form.nasprog.ZakljucanNPForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;
import isvu.app.standalone.gui.report.nasprog.ZakljucanNPReport;
import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.ParamVUWrapper;
import isvu.db.wrapper.nasprog.NasProgSmjerZaZakljucavanjeWrapper;

import java.awt.Color;
import java.sql.SQLException;
import java.util.Arrays;

import javax.swing.JComponent;
import javax.swing.JMenuItem;

/**
 * Prozor za zaključavanje nastavnog programa za sve studijske programe 
 * sveučilišta
 */
public class ZakljucanNPFrame extends ClassicFormFrame {

    /**
     *  Konstante za orgJedinice
     */

    public static final String ORGJED_NAME = "orgJed_lista";
    /**
     * These four constants are the arguments that init passes to bindLookup, which pairs the
     * master form's F.sifVU with the lookup's F.sifOrgJed.
     */
    public static final String ORGJED_TITLE = "Visoko učilište";
    public static final String ORGJED_MENU = "Visoko učilište";
    public static final String ORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";


    /**
     * Forma zaključavanja nastavnog programa na razini studijskog programa
     */
    protected ZakljucanNPForm zakljucanNPForm;

    /**
     * Forma zaključavanja nastavnog programa na razini smjera studijskog programa
     */
    protected NasProgSmjerZaZakljucavanjeListaForm nasProgSmjerZaZakljucavanjeListaForm;

    /**
     * Polje za odabir administratorskog moda
     * Omogucava pristup administratorskim operacijama
     */
    private ControlButton administratorskiMod = new ControlButton(Globals.ADMINISTRATORSKI_MOD_ISKLJUCEN);

    /**
     * Akcije
     */
    public static String ZAKLJUCAJ = "Zaključavanje nastavnog programa";
    /**
     * The action strings are static and not final. executeCustomAction and
     * isActionPermittedByFrame compare incoming actions against whatever these fields hold at that
     * moment. ZAKLJUCAJ and OTKLJUCAJ only serve as menu or task pane titles and are never
     * dispatched.
     */
    public static String ZAKLJUCAJ_NP_BRUCOS = "Zaključaj prve godine odabranih smjerova";
    public static String ZAKLJUCAJ_NP_SMJER = "Zaključaj odabrane smjerove";
    public static String ZAKLJUCAJ_NP = "Zaključaj sve smjerove";
    public static String OTKLJUCAJ = "Otključavanje nastavnog programa";
    public static String OTKLJUCAJ_NP_BRUCOS = "Otključaj prve godine odabranih smjerova";
    public static String OTKLJUCAJ_NP_SMJER = "Otključaj odabrane smjerove";
    public static String OTKLJUCAJ_NP = "Otključaj sve smjerove";


    /**
     * Polje u koje se sprema vrijednost - da li je ukljucen ili iskljucen administratorski mod
     */
    private boolean adminMod = false;

    /**
     * For GUI version 2 it overwrites six static captions with decorateHtmlLinkCaption applied to
     * the plain literals. Because the fields are shared, the change affects every frame created
     * later. Repeated construction yields the same value each time, since the input is always the
     * undecorated literal, never the field's current value.
     */
    public ZakljucanNPFrame(){
        if (GUIApplicationContext.getGuiVersion() == 2) {
            //Korigiraj tekstove akcija za GUI verziju 2
            ZAKLJUCAJ_NP = decorateHtmlLinkCaption("Zaključaj sve smjerove");
            ZAKLJUCAJ_NP_SMJER = decorateHtmlLinkCaption("Zaključaj odabrane smjerove");
            ZAKLJUCAJ_NP_BRUCOS = decorateHtmlLinkCaption("Zaključaj prve godine odabranih smjerova");
            OTKLJUCAJ_NP =  decorateHtmlLinkCaption("Otključaj sve smjerove");
            OTKLJUCAJ_NP_SMJER = decorateHtmlLinkCaption("Otključaj odabrane smjerove");
            OTKLJUCAJ_NP_BRUCOS = decorateHtmlLinkCaption("Otključaj prve godine odabranih smjerova");
        }
    }

    protected void init() {
        // The anonymous subclass changes only the Preview permission. Every other action still
        // goes through ZakljucanNPForm's own rules.
        zakljucanNPForm = new ZakljucanNPForm(this) {

            @Override
            protected boolean isActionPermittedRoot(String action) {
                // Preview is allowed only when the form is enabled and its FSA is in DATA.
                if (action.equals("Preview")) {
                    return !formFsa.isDisabled() && fsa.getState() == FSA.DATA;
                } else {
                    return super.isActionPermittedRoot(action);
                }
            }
        };

        // The cast in the next statement requires this form's wrapper to be a
        // NasProgSmjerZaZakljucavanjeWrapper. Its smjer table is renamed vSmjerVU before the form
        // is registered.
        nasProgSmjerZaZakljucavanjeListaForm = new NasProgSmjerZaZakljucavanjeListaForm(this);

        ((NasProgSmjerZaZakljucavanjeWrapper)nasProgSmjerZaZakljucavanjeListaForm.getWrapper())
        .smjer.getTable().setName("vSmjerVU");

        // Both forms must be registered before the split container and the bindings below refer to
        // them.
        addForm(zakljucanNPForm);
        addForm(nasProgSmjerZaZakljucavanjeListaForm);

		// The master form goes in the top pane and the track list in the bottom pane.
		SplitFrameContainer sp0 = new SplitFrameContainer();

		sp0.addTopFrameComponent(zakljucanNPForm);
		sp0.addBottomFrameComponent(nasProgSmjerZaZakljucavanjeListaForm);
		addFrameComponent(sp0);


        /** Binding forms */
		Object[] bf =  new Object[] {"F.sifVU", "F.akGodina"};
        // The same array serves as both key lists, so the master's F.sifVU and F.akGodina pair
        // with the detail fields of the same names.
        bindMDForms(zakljucanNPForm, nasProgSmjerZaZakljucavanjeListaForm, bf, bf);

        Object[] bfFkOrgJed = new Object[] {"F.sifVU"};
        Object[] bfPkOrgJed = new Object[] {"F.sifOrgJed"};
        // Adds a lookup grid for the faculty, keyed from the master's F.sifVU to the lookup's
        // F.sifOrgJed.
        bindLookup("Lookup grid", ORGJED_MENU, ORGJED_NAME, ORGJED_TITLE, ORGJED_CLASS, zakljucanNPForm,  bfFkOrgJed, bfPkOrgJed);

    }

	@Override
	public void addCustomToolbarButtons() {
         // GUI version 1 builds two toolbar menu buttons, and any other version builds side bar
         // task panes with the same six actions. In both layouts the admin toggle appears only
         // when Globals.isDjelatnikCP is set.
         if (GUIApplicationContext.getGuiVersion() == 1) {
            addCustomToolbarMenuButton(
                new ToolbarMenuButton(ZAKLJUCAJ),
                new JComponent[] {new JMenuItem(ZAKLJUCAJ_NP_BRUCOS), new JMenuItem(ZAKLJUCAJ_NP_SMJER), new JMenuItem(ZAKLJUCAJ_NP)});
            addCustomToolbarMenuButton(
                new ToolbarMenuButton(OTKLJUCAJ),
                new JComponent[] {new JMenuItem(OTKLJUCAJ_NP_BRUCOS), new JMenuItem(OTKLJUCAJ_NP_SMJER), new JMenuItem(OTKLJUCAJ_NP)});

            if(Globals.isDjelatnikCP) {
                addToolbarGap();
                addCustomToolbarButton(administratorskiMod);
            }
        } else {
            addCustomSideBarTaskPane(ZAKLJUCAJ,     new JComponent[] { createLinkButtonForSideBar(ZAKLJUCAJ_NP_BRUCOS),
                   createSideBarGap(),
                   createLinkButtonForSideBar(ZAKLJUCAJ_NP_SMJER),
                   createSideBarGap(),
                   createLinkButtonForSideBar(ZAKLJUCAJ_NP),
                   createSideBarGap() });
           addCustomSideBarTaskPane(OTKLJUCAJ,     new JComponent[] { createLinkButtonForSideBar(OTKLJUCAJ_NP_BRUCOS),
                   createSideBarGap(),
                   createLinkButtonForSideBar(OTKLJUCAJ_NP_SMJER),
                   createSideBarGap(),
                   createLinkButtonForSideBar(OTKLJUCAJ_NP),
                   createSideBarGap() });
           if(Globals.isDjelatnikCP) {
               addCustomSideBarTaskPane("Administrator", new JComponent[] {administratorskiMod});
           }
        }
	}

	@Override
	public void executeCustomAction(String action){
        // The admin button's action command always names its current state. Clicking while it
        // reads "off" switches the command and text to "on", applies Globals.adminColor and sets
        // adminMod. refreshToolbarButtons then re-evaluates isActionPermittedByFrame, because that
        // check skips its availability tests in admin mode.
        if (action.equals(Globals.ADMINISTRATORSKI_MOD_ISKLJUCEN)) {
            administratorskiMod.setActionCommand(Globals.ADMINISTRATORSKI_MOD_UKLJUCEN);
            administratorskiMod.setText(Globals.ADMINISTRATORSKI_MOD_UKLJUCEN);
            administratorskiMod.setForeground(Globals.adminColor);
            setAdminMod(true);
            refreshToolbarButtons();
        } else if (action.equals(Globals.ADMINISTRATORSKI_MOD_UKLJUCEN)) {
            administratorskiMod.setActionCommand(Globals.ADMINISTRATORSKI_MOD_ISKLJUCEN);
            administratorskiMod.setText(Globals.ADMINISTRATORSKI_MOD_ISKLJUCEN);
            administratorskiMod.setForeground(Color.BLACK);
            setAdminMod(false);
            refreshToolbarButtons();
        }
        // This dispatch is a separate if-chain from the toggle above. The boolean argument selects
        // first-year-only mode, so true handles only the first enrolment years of the selected
        // tracks.
        if (action.equals(ZAKLJUCAJ_NP)) {
            zakljucajNP();
        } else if (action.equals(ZAKLJUCAJ_NP_SMJER)) {
            zakljucajSelectedNP(false);
        } else if (action.equals(ZAKLJUCAJ_NP_BRUCOS)) {
            zakljucajSelectedNP(true);
        } else if (action.equals(OTKLJUCAJ_NP)){
            otkljucajNP();
        } else if (action.equals(OTKLJUCAJ_NP_SMJER)) {
            otkljucajSelectedNP(false);
        } else if (action.equals(OTKLJUCAJ_NP_BRUCOS)) {
            otkljucajSelectedNP(true);
        }
	}

	@Override
	protected boolean isActionPermittedByFrame(String action) {

		// Actions outside this list, such as Preview, go straight to the superclass without the
		// lock-state checks below.
		if (!Arrays.asList(
			new String[] { Globals.ADMINISTRATORSKI_MOD_ISKLJUCEN,
                            Globals.ADMINISTRATORSKI_MOD_UKLJUCEN,
                            ZAKLJUCAJ_NP_BRUCOS, ZAKLJUCAJ_NP_SMJER, ZAKLJUCAJ_NP,
                            OTKLJUCAJ_NP_BRUCOS, OTKLJUCAJ_NP_SMJER, OTKLJUCAJ_NP
                            }
		).contains(action)) {
			return super.isActionPermittedByFrame(action);
		}


        // Every listed action, including the admin toggle, needs the master form in its data state
        // and the track list stable. Otherwise the action is refused before adminMod is even
        // consulted.
        if (!zakljucanNPForm.getFsa().isDataState() || !nasProgSmjerZaZakljucavanjeListaForm.getFsa().isStableState()){
           return false;
        }

        // In admin mode all availability tests are skipped and only the superclass decides.
        // Example: all selected rows have F.zakljucanNPSmjer "D", so hasOtkljucanNP returns false
        // and "lock selected tracks" is refused for a non-admin user.
        if (!isAdminMod()) {
            if (action.equals(ZAKLJUCAJ_NP_BRUCOS)
                    && !hasOtkljucanNP("F.zakljucanNPPrvaGodina")
                ) {
                return false;
            } else if (action.equals(ZAKLJUCAJ_NP_SMJER)
                            && !hasOtkljucanNP("F.zakljucanNPSmjer")
                    ) {
                return false;
            } else if (action.equals(ZAKLJUCAJ_NP)
                    && zakljucanNPForm.getFormField("F.zakljucan").getWrapperField().getFormatted().equals("D")) {
                // Lock-all is refused when the master's F.zakljucan formats as "D". The unlock-all
                // branch below instead asks whether any selected row has F.zakljucanNPSmjer "D".
                return false;
            } else if (action.equals(OTKLJUCAJ_NP_BRUCOS)
                                && !hasZakljucanNP("F.zakljucanNPPrvaGodina")
                                ) {
                    return false;
            } else if (action.equals(OTKLJUCAJ_NP_SMJER)
                    && !hasZakljucanNP("F.zakljucanNPSmjer")
                    ) {
                return false;
            } else if (action.equals(OTKLJUCAJ_NP)
                && !hasZakljucanNP("F.zakljucanNPSmjer")
                ) {
                return false;
            }
        }

		// A listed action that passes the lock-state tests still needs the superclass's
		// permission.
		return super.isActionPermittedByFrame(action);
	}

    /**
     * Provjeri da li za odabrane studijske programe postoji nastavni program koji je
     * otključan. Ukoliko postoji vrati true u protivnom vrati false
     * @return true ako postoji otključan nastavni program
     */
    private boolean hasOtkljucanNP(String opizZakljucavanjeFieldName) {
        // The loop returns true at the first selected row whose named field is "N". With no rows
        // selected the result is false, so the per-selection lock actions stay disabled outside
        // admin mode.
        for (int i : nasProgSmjerZaZakljucavanjeListaForm.getTablePanel().getSelectedRows()) {
            if (nasProgSmjerZaZakljucavanjeListaForm.getValue(
                    nasProgSmjerZaZakljucavanjeListaForm.getFormField(opizZakljucavanjeFieldName), i).
                    equals("N")) {
                return true;
            }
        }
        return false;

    }

    /**
     * Provjeri da li za odabrane studijske programe postoji nastavni program koji je
     * zakljucan. Ukoliko postoji vrati true u protivnom vrati false
     * @return true ako postoji zaključan nastavni program
     */
    private boolean hasZakljucanNP(String opizZakljucavanjeFieldName) {
        // This mirrors hasOtkljucanNP but looks for "D". An empty selection therefore disables the
        // unlock actions for non-admin users.
        for (int i : nasProgSmjerZaZakljucavanjeListaForm.getTablePanel().getSelectedRows()) {
            if (nasProgSmjerZaZakljucavanjeListaForm.getValue(
                    nasProgSmjerZaZakljucavanjeListaForm.getFormField(opizZakljucavanjeFieldName), i).
                    equals("D")) {
                return true;
            }
        }
        return false;

    }

     /** 
      * Provjeri da li postoje neispravni NP i zakljucaj nastavni program
      */
     private void zakljucajNP() {

         //check stored procedure
         String stmt = "EXECUTE PROCEDURE chkZakNPVUAG ("
                 + zakljucanNPForm.getFormField("F.sifVU")
                        .getWrapperField().getQuotedFormatted() + ", "
                 + zakljucanNPForm.getFormField("F.akGodina")
                         .getWrapperField().getQuotedFormatted() + ")";
         //prikaz pogresaka u nastavnom programu
         SmallintField sifSmjer = new SmallintField();
         CharField nazSmjer = new CharField();
         SmallintField rbrElUstNastUpis = new SmallintField();
         CharField tekstPogreske = new CharField();
         // The four fields are filled from each fetched row and read immediately, so the report
         // receives the current row's values before the next fetch overwrites them.
         WrapperField[] wfields = new WrapperField[] {sifSmjer,
                                                      nazSmjer,
                                                      rbrElUstNastUpis,
                                                      tekstPogreske};

		// The report title joins F.akGodina and F.akGodina2 with a slash. It is built before any
		// query runs, even if no errors are found later.
		ZakljucanNPReport zakljucanNPReport =
			new ZakljucanNPReport("Popis pogrešaka u nastavnom programu za akademsku godinu "+
				zakljucanNPForm.getFormField("F.akGodina").getWrapperField().getString()+
				"/" + zakljucanNPForm.getFormField("F.akGodina2").getWrapperField().getString());
         DbCursor cursor = new DbCursor();
         // This flag becomes true as soon as chkZakNPVUAG returns at least one row, and any
         // returned row counts as a blocking error.
         boolean imaNeispravnih = false;
         setWaitCursor();
         try {
             cursor.openAndRelease(stmt, wfields);
             while (cursor.fetchNext()) {
                 //Zamijeni oznake novog reda razmakom
                 tekstPogreske.setValue(tekstPogreske.getString().replace("\\n", " "));
                 zakljucanNPReport.outputToReport(sifSmjer, nazSmjer,
                                                  rbrElUstNastUpis, tekstPogreske);
                 imaNeispravnih = true;
             }
			// The report is always finished but previewed only when errors exist. An SQLException
			// from the fetch, the finish or the preview drops to the catch, which ends the method
			// before anything is locked.
			zakljucanNPReport.finishReport();
			if (imaNeispravnih) {
				zakljucanNPReport.preview();
			}
         } catch(SQLException e) {
             setMessage(e);
             setDefaultCursor();
             return;
         }
         // With errors present, a non-admin user stops after the preview. In admin mode the
         // programme is locked anyway, despite the errors just shown.
         if (imaNeispravnih && !isAdminMod()) {
             setDefaultCursor();
             return;
         }

         //Ukoliko su uvjeti zadovoljeni zakljucaj nastavni plan
         zakljucanNPForm.setValue(zakljucanNPForm.getFormField("F.zakljucan"), "D");
         try {
             zakljucanNPForm.getWrapper().update();
         } catch (SQLException e) {
             setDefaultCursor();
             setMessage(e);
         }
		setDefaultCursor();
		// The track list is refetched so that its per-track lock flags reflect the new master
		// state.
		nasProgSmjerZaZakljucavanjeListaForm.refetch();
    }

    /**
      * Provjeri da li postoje neispravni NP i zakljucaj na razini retka
      * @param isBrucos - treba zakljucati samo za prvu god. upisa
      */
     private void zakljucajSelectedNP(boolean isBrucos) {

         //dohvati akGodinaNPOd za visoko uciliste
         IntegerField akGodinaNPOd = new IntegerField();
         // Reads akGodinaNPOd for the faculty from the parameter table, and this value becomes the
         // fourth argument of chkNPVUAG. A failure here returns before the wait cursor is set, so
         // there is no cursor to restore.
         try {
             ParamVUWrapper paramVUWrapper = new ParamVUWrapper();
             DbStatement.executeSelectIntoAndRelease("SELECT akGodinaNPOd FROM " + paramVUWrapper.getTableSelectName() + " paramVU" +
                                                 " WHERE sifVU = " +
                                                 zakljucanNPForm.getFormField("F.sifVU")
                                                 .getWrapperField().getQuotedFormatted() ,
                                                 new WrapperField[] {akGodinaNPOd});
         }catch(SQLException e){
             setMessage(e);
             return;
         }

         /* Kreiraj privremenu tablicu zakljucError u koju se sprema greske */
         try{
             // Any failure to create zakljucError is treated as the table already existing, so its
             // rows are deleted instead. Errors from that delete are ignored, and checking
             // continues either way.
             DbStatement.executeUpdateAndRelease("CREATE TEMP TABLE zakljucError( " +
                                                 "sifSmjer         SMALLINT, " +
                                                 "rbrElUstNastUpis SMALLINT, " +
                                                 "Pogreska    CHAR(2000)) " +
                                                 "WITH NO LOG");
         }catch(SQLException e) {
             //tablica nije kreirana - obrisi postojece zapise
             try {
                DbStatement.executeUpdateAndRelease("DELETE zakljucError WHERE 1=1");
             }catch(SQLException ignore){
				//greska pri brisanju se zanemaruje
             }
         }

         setWaitCursor();

         //provjeri da li postoje neispravni NP
         for (int i : nasProgSmjerZaZakljucavanjeListaForm.getTablePanel().getSelectedRows()) {
             // A row qualifies only if it is still unlocked at the chosen level. In first-year
             // mode that means F.zakljucanNPPrvaGodina is "N", otherwise F.zakljucanNPSmjer is
             // "N". Already locked rows are neither checked nor updated.
             if ((isBrucos &&
                     nasProgSmjerZaZakljucavanjeListaForm.getValue(
                             nasProgSmjerZaZakljucavanjeListaForm.getFormField("F.zakljucanNPPrvaGodina"), i).
                             equals("N"))
                 ||
                  (!isBrucos &&
                     nasProgSmjerZaZakljucavanjeListaForm.getValue(
                             nasProgSmjerZaZakljucavanjeListaForm.getFormField("F.zakljucanNPSmjer"), i).
                             equals("N"))) {
                 // The arguments are the master's sifVU, the row's sifSmjer, the master's
                 // akGodina, akGodinaNPOd, a constant 1 and a first-year flag of 1 or 0. The query
                 // after the loop reads errors back from zakljucError.
                 String stmt = "EXECUTE PROCEDURE chkNPVUAG ("
                         + zakljucanNPForm.getFormField("F.sifVU")
                                .getWrapperField().getQuotedFormatted() + ", "
                         + nasProgSmjerZaZakljucavanjeListaForm.getValue(
                                nasProgSmjerZaZakljucavanjeListaForm.getFormField("F.sifSmjer"), i) + ", "
                         + zakljucanNPForm.getFormField("F.akGodina")
                                 .getWrapperField().getQuotedFormatted() + ", "
                                 + akGodinaNPOd.getQuotedFormatted() +
                                 ", 1, " +
                                 (isBrucos? "1" : "0") +
                                 ");";

                 try {
                     // A failing check aborts the whole operation before any row is locked.
                     DbStatement.executeUpdateAndRelease(stmt);
                 } catch(SQLException e) {
                     setDefaultCursor();
                     setMessage(e);
                     return;
                 }
             }
         }

         //prikaz pogresaka u nastavom programu
         String stmt = "SELECT zakljucError.sifSmjer, nazSmjer, rbrElUstNastUpis, pogreska" +
                  " FROM zakljucError, vsmjer" +
                  " WHERE zakljucError.sifSmjer = vsmjer.sifSmjer" +
                  " AND vsmjer.sifVU = " +
                  zakljucanNPForm.getFormField("F.sifVU")
                  .getWrapperField().getQuotedFormatted() +
                  " ORDER BY sifSmjer, rbrElUstNastUpis";


         SmallintField sifSmjer = new SmallintField();
         CharField nazSmjer = new CharField();
         SmallintField rbrElUstNastUpis = new SmallintField();
         CharField tekstPogreske = new CharField();
         WrapperField[] wfields = new WrapperField[] {sifSmjer,
                                                      nazSmjer,
                                                      rbrElUstNastUpis,
                                                      tekstPogreske};
         DbCursor cursor = new DbCursor();
		 ZakljucanNPReport zakljucanNPReport =
			new ZakljucanNPReport("Popis pogrešaka u nastavnom programu za akademsku godinu "+
				zakljucanNPForm.getFormField("F.akGodina").getWrapperField().getString()+
				"/" + zakljucanNPForm.getFormField("F.akGodina2").getWrapperField().getString());
         boolean imaNeispravnih = false;
         try {
             cursor.openAndRelease(stmt, wfields);

             while (cursor.fetchNext()) {
                 //Zamijeni oznake novog reda razmakom
                 tekstPogreske.setValue(tekstPogreske.getString().replace("\\n", " "));
                 zakljucanNPReport.outputToReport(sifSmjer, nazSmjer,
                                                  rbrElUstNastUpis, tekstPogreske);
                 imaNeispravnih = true;
             }
         } catch(SQLException e) {
             setDefaultCursor();
             setMessage(e);
             return;
         }
		 // A failure to finish the report is only shown as a message, and the method then carries
		 // on to the preview and lock decision.
		 try {
			zakljucanNPReport.finishReport();
		 } catch(SQLException e) {
			 setMessage(e);
		 }
         // Errors are previewed for everyone, but only admin mode continues past them to lock the
         // tracks.
         if (imaNeispravnih) {
			zakljucanNPReport.preview();
			if (!isAdminMod()) {
				setDefaultCursor();
				return;
			}
         }

         //Ukoliko su uvjeti zadovoljeni zakljucaj nastavni plan
         for (int i : nasProgSmjerZaZakljucavanjeListaForm.getTablePanel().getSelectedRows()) {
             if ((isBrucos &&
                     nasProgSmjerZaZakljucavanjeListaForm.getValue(
                             nasProgSmjerZaZakljucavanjeListaForm.getFormField("F.zakljucanNPPrvaGodina"), i).
                             equals("N"))
                 ||
                  (!isBrucos &&
                     nasProgSmjerZaZakljucavanjeListaForm.getValue(
                             nasProgSmjerZaZakljucavanjeListaForm.getFormField("F.zakljucanNPSmjer"), i).
                             equals("N"))) {
                 String updateSQL = "UPDATE nasProgSmjer SET zakljucan = 'D' "+
                     "WHERE sifVU = " +
                     nasProgSmjerZaZakljucavanjeListaForm.getValue(
                             nasProgSmjerZaZakljucavanjeListaForm.getFormField("F.sifVU"), i) +
                     " AND akGodina = " +
                     nasProgSmjerZaZakljucavanjeListaForm.getValue(
                            nasProgSmjerZaZakljucavanjeListaForm.getFormField("F.akGodina"), i) +
                     " AND sifSmjer = " +
                     nasProgSmjerZaZakljucavanjeListaForm.getValue(
                            nasProgSmjerZaZakljucavanjeListaForm.getFormField("F.sifSmjer"), i);

                 // First-year mode narrows the update to enrolment ordinals 1 and 2. Example: a
                 // row with sifSmjer 5 produces "... AND sifSmjer = 5 AND rbrElUstNastUpis IN
                 // (1,2)".
                 if (isBrucos) {
                     updateSQL += " AND rbrElUstNastUpis IN (1,2)";
                 }

                  try {
                     DbStatement.executeUpdateAndRelease(updateSQL);
                 } catch(SQLException e) {
                     // Updates already run for earlier rows in this loop remain in place when a
                     // later row fails.
                     setMessage(e);
                     setDefaultCursor();
                     return;
                 }
             }
         }
         setDefaultCursor();
         // The master is refetched here, whereas the whole-programme methods refetch the track
         // list instead.
         zakljucanNPForm.refetch();
     }

     /**
      * Otkljucaj nastavni program za sve studijske programe
      */
     public void otkljucajNP() {
		setWaitCursor();
		// If chkOtkNPVUAG runs without an exception, the method goes straight to the isDjelatnikCP
		// confirmation.
		String stmt = "EXECUTE PROCEDURE chkOtkNPVUAG ("
			+ zakljucanNPForm.getFormField("F.sifVU")
			.getWrapperField().getQuotedFormatted() + ", "
			+ zakljucanNPForm.getFormField("F.akGodina")
			.getWrapperField().getQuotedFormatted() + ")";

		 try {
			 DbStatement.executeUpdateAndRelease(stmt);
		 } catch(SQLException e) {
			// provjera nije prosla - ako je korisnik koordinator,
			// otkljucavanje je dopusteno uz potvrdu
			try {
				IntegerField broj = new IntegerField();
				// The check is repeated against isKoordinator for Globals.temUstanova's sifOrgJed.
				// A result of zero or less shows the original check error and stops.
				DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE isKoordinator(" +
					Globals.temUstanova.sifOrgJed.getIntValue() + ")", new WrapperField[] {broj});
				setDefaultCursor();
				if (broj.getIntValue() <= 0) {
					setMessage(e);
					setDefaultCursor();
					return;
				} else {
					int akgodina = zakljucanNPForm.getFormField("F.akGodina").getWrapperField().getIntValue();
					// A positive isKoordinator result still needs confirmation. The message quotes
					// the year as Y/Y+1 taken from F.akGodina, so a value Y prints "Y/Y+1".
					// Declining ends the method with no change.
					if (!MessageDialog.askConfirm(this,
						"Ukoliko postoje studenti koji su već upisani prema nastavnom programu iz akademske godine "+ akgodina +"/"+
							(akgodina + 1)+". upisi," + 
							"\nu akademsku godinu "+ akgodina +"/"+ (akgodina + 1)+" će biti onemogućeni do ponovnog zaključavanja nastavnog programa." +
							"\nŽelite li nastaviti s izmjenom?",
							"Upozorenje - otključavanje nastavnog programa")) {
						return;
					}
				}
			} catch(SQLException e1) {
				setMessage(e1);
				return;
			}
		 }
		 // Staff flagged isDjelatnikCP must always confirm again, whether or not the check passed.
		 if (Globals.isDjelatnikCP && !MessageDialog.askConfirm(this,
			"Akciju otključavanja nastavnog programa treba" +
				"\npoduzeti SAMO uz pisani zahtjev korisnika." +
				"\nŽelite li nastaviti?",
					"Upozorenje - otključavanje nastavnog programa")){
				return;
		 }
		setWaitCursor();
		// Unlocking mirrors zakljucajNP: it sets F.zakljucan to "N", saves through the master's
		// wrapper and then refetches the track list.
		zakljucanNPForm.setValue(zakljucanNPForm.getFormField("F.zakljucan"), "N");

		try {
			zakljucanNPForm.getWrapper().update();
		} catch(SQLException e) {
			setDefaultCursor();
			setMessage(e);
		}
		setDefaultCursor();
		nasProgSmjerZaZakljucavanjeListaForm.refetch();
     }

     /**
      * Otkljucaj nastavni program za odabrne studijske programe
	  * @param isBrucos - treba otkljucati samo za prvu god. upisa
      */
     public void otkljucajSelectedNP(boolean isBrucos) {
		setWaitCursor();
		// errorState is reused for every row and reset to null before each call. A value that is
		// still null afterwards means the procedure raised no objection for that row.
		SmallintField errorState = new SmallintField();

		//check stored procedure
		String errorMessage = "";

		for (int i : nasProgSmjerZaZakljucavanjeListaForm.getTablePanel().getSelectedRows()) {
			// First-year mode needs F.zakljucanNPPrvaGodina "D". Whole-track mode accepts a row if
			// either F.zakljucanNPSmjer or F.zakljucanNPPrvaGodina is "D".
			if ((isBrucos &&
					nasProgSmjerZaZakljucavanjeListaForm.getValue(
					nasProgSmjerZaZakljucavanjeListaForm.getFormField("F.zakljucanNPPrvaGodina"), i).
					equals("D"))
				|| (!isBrucos &&
					(nasProgSmjerZaZakljucavanjeListaForm.getValue(
					nasProgSmjerZaZakljucavanjeListaForm.getFormField("F.zakljucanNPSmjer"), i).
					equals("D") ||
					nasProgSmjerZaZakljucavanjeListaForm.getValue(
					nasProgSmjerZaZakljucavanjeListaForm.getFormField("F.zakljucanNPPrvaGodina"), i).
					equals("D")))) {
				// The arguments are the row's sifVU, akGodina and sifSmjer plus a first-year flag
				// of 1 or 0. The procedure returns a single code into errorState.
				String stmt = "EXECUTE PROCEDURE chkOtkNPVUAGSmjer ("
					+nasProgSmjerZaZakljucavanjeListaForm.getValue(
					nasProgSmjerZaZakljucavanjeListaForm.getFormField("F.sifVU"), i) + ", "
					+nasProgSmjerZaZakljucavanjeListaForm.getValue(
					nasProgSmjerZaZakljucavanjeListaForm.getFormField("F.akGodina"), i) + ", "
					+nasProgSmjerZaZakljucavanjeListaForm.getValue(
					nasProgSmjerZaZakljucavanjeListaForm.getFormField("F.sifSmjer"), i) +
					", "+ (isBrucos ? "1" : "0")
					+")";

				 errorState.setNull();
				 try {
					 DbStatement.executeSelectIntoAndRelease(stmt, new WrapperField[] {errorState});
				 } catch(SQLException e) {
					setMessage(e);
					setDefaultCursor();
					return;
				 }
				 // Codes 1, 2 and 3 append a reason after the track name. Any other non-null code
				 // appends only the trimmed name, with no line break.
				 if (!errorState.isNull()) {
					errorMessage += " - " + nasProgSmjerZaZakljucavanjeListaForm.getValue(
						nasProgSmjerZaZakljucavanjeListaForm.getFormField("F.smjerNazSmjer"), i).toString().trim();
					if (errorState.getIntValue() == 1) {
						errorMessage += " jer postoje upisani studenti.\n";
					} else
					if (errorState.getIntValue() == 2) {
						errorMessage += " jer je zaključan nastavni program za sve nastavne godine.\n";
					} else
					if (errorState.getIntValue() == 3) {
						errorMessage += " jer postoji zaključan nastavni program nakon odabrane akademske godine.\n";
					}
					// i is the table row index, not a count of messages. Example: if selected rows
					// 3, 12 and 15 all object, rows 3 and 12 add messages, "..." follows and row
					// 15 is never checked.
					if (i > 10) {
						errorMessage += " ... \n";
						break;
					}
				 }
			}
		}

		// ako je korisnik koordinator, otkljucavanje je dopusteno uz potvrdu,
		// inace se prikazuju pogreske
		try {
			IntegerField broj = new IntegerField();
			// A positive isKoordinator result skips the collected errors entirely and only asks
			// for confirmation. Otherwise any error text is shown in one dialog and stops the
			// method, and an empty text lets it continue.
			DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE isKoordinator(" +
				Globals.temUstanova.sifOrgJed.getIntValue() + ")", new WrapperField[] {broj});
			setDefaultCursor();
			if (broj.getIntValue() > 0) {
				int akgodina = zakljucanNPForm.getFormField("F.akGodina").getWrapperField().getIntValue();
				if (!MessageDialog.askConfirm(this,
					"Ukoliko postoje studenti koji su već upisani prema nastavnom programu iz akademske godine "+ akgodina +"/"+
						(akgodina + 1)+". upisi," + 
						"\nu akademsku godinu "+ akgodina +"/"+ (akgodina + 1)+" će biti onemogućeni do ponovnog zaključavanja nastavnog programa." +
							 "\nŽelite li nastaviti s izmjenom?",
							 "Upozorenje - otključavanje nastavnog programa")) {
					return;
				}
			} else {
				if (errorMessage.length() > 0 ) {
					errorMessage = "Nije moguće otključati nastavne programe za smjerove :\n"+ errorMessage;
					MessageDialog.error(errorMessage);
					return;
				}
			}
		} catch(SQLException e) {
			setMessage(e);
			return;
		}

		// Staff flagged isDjelatnikCP must always give this extra confirmation before any row
		// changes.
		if (Globals.isDjelatnikCP && !MessageDialog.askConfirm(this,
			"Akciju otključavanja nastavnog programa treba" +
				"\npoduzeti SAMO uz pisani zahtjev korisnika." +
				"\nŽelite li nastaviti?",
					"Upozorenje - otključavanje nastavnog programa")){
				return;
		 }

		setWaitCursor();
		// The second pass uses the same eligibility test as the check loop and sets zakljucan to
		// 'N'. In first-year mode it is again limited to enrolment ordinals 1 and 2.
		for (int i : nasProgSmjerZaZakljucavanjeListaForm.getTablePanel().getSelectedRows()) {
			if ((isBrucos &&
					nasProgSmjerZaZakljucavanjeListaForm.getValue(
					nasProgSmjerZaZakljucavanjeListaForm.getFormField("F.zakljucanNPPrvaGodina"), i).
					equals("D"))
				|| (!isBrucos &&
					(nasProgSmjerZaZakljucavanjeListaForm.getValue(
					nasProgSmjerZaZakljucavanjeListaForm.getFormField("F.zakljucanNPSmjer"), i).
					equals("D") ||
					nasProgSmjerZaZakljucavanjeListaForm.getValue(
					nasProgSmjerZaZakljucavanjeListaForm.getFormField("F.zakljucanNPPrvaGodina"), i).
					equals("D")))) {
				String updateSQL = "UPDATE nasProgSmjer SET zakljucan = 'N' "+
					"WHERE sifVU = " +
					nasProgSmjerZaZakljucavanjeListaForm.getValue(
					nasProgSmjerZaZakljucavanjeListaForm.getFormField("F.sifVU"), i) +
					" AND akGodina = " +
					nasProgSmjerZaZakljucavanjeListaForm.getValue(
					nasProgSmjerZaZakljucavanjeListaForm.getFormField("F.akGodina"), i) +
					" AND sifSmjer = " +
					nasProgSmjerZaZakljucavanjeListaForm.getValue(
					nasProgSmjerZaZakljucavanjeListaForm.getFormField("F.sifSmjer"), i);

				  if (isBrucos) {
					updateSQL += " AND rbrElUstNastUpis IN (1,2)";
				 }
				 try {
					DbStatement.executeUpdateAndRelease(updateSQL);
				 } catch(SQLException e) {
					setMessage(e);
					return;
				 }
			}
		}
		setDefaultCursor();
		// The master form is refetched once, after all row updates have run.
		zakljucanNPForm.refetch();
     }

    public void preview() {
        // Delegates to IsvuMDFrameReportPreview, passing this frame.
        IsvuMDFrameReportPreview.preview(this);
    }

    /**
     * setAdminMod changes only the flag and leaves the button's text and colour alone. The toggle
     * in executeCustomAction keeps all three in step.
     */
    public void setAdminMod(boolean adminMod) {
        this.adminMod = adminMod;
    }

    /**
     * isActionPermittedByFrame, zakljucajNP and zakljucajSelectedNP read this flag to decide
     * whether errors and lock states may be bypassed.
     */
    public boolean isAdminMod() {
        return adminMod;
    }

    private void iskljuciAdminMod() {
        // Sending the "on" command makes the toggle in executeCustomAction switch to off. That
        // restores the black text, clears adminMod and refreshes the buttons.
        executeCustomAction(Globals.ADMINISTRATORSKI_MOD_UKLJUCEN);
    }
}
