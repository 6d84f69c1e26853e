/*
 * Drives a search for free halls from reservation criteria kept in temporary tables, with one form
 * for the criteria and list forms for possible dates, times, weeks and halls. init creates the
 * five forms, nests them in split containers and binds hall and hall-type lookups. "Traži" first
 * checks the date criteria in chkDatum, which may rebuild moguciDatumTMP from week and day rows,
 * then runs the slobodnaDvorana procedure, refetches every form and opens a modal list when rows
 * come back. "Poništi" empties the temporary tables and clears the forms. refreshForms keeps only
 * one form editable at a time and records it in lastActionForm.
 */
package isvu.app.standalone.gui.frame.raspored;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ControlButton;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbPreparedStatement;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.raspored.KriterijRezTMPForm;
import isvu.app.standalone.gui.form.raspored.MogucaDvoranaTMPListaForm;
import isvu.app.standalone.gui.form.raspored.MoguceVrijemeTMPListaForm;
import isvu.app.standalone.gui.form.raspored.MoguciDatumTMPListaForm;
import isvu.app.standalone.gui.form.raspored.MoguciTjedanTMPListaForm;

import java.sql.SQLException;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JComponent;

/**
 * Pregled postavljenih kriterija rezervacije pokretanja procedure predlaganja termina rezervacija
 *
 */
public class KriterijRezervacijeMDFrame extends ClassicFormFrame
{
    //------------------------slobodnaDvorana_lista  constants-------------------------------
    public static final String SLOBODNADVORANA_LISTA_NAME = "SlobodnaDvoranaTMP_lista";
    /**
     * Child list frame opened by executeCustomAction after a search that finds rows; its name is
     * also what customizeOpening and isOpeningModal test for.
     */
    public static final String SLOBODNADVORANA_LISTA_TITLE = "Lista mogućih dvorana";
    public static final String SLOBODNADVORANA_LISTA_MENU = "Lista mogućih dvorana";
    public static final String SLOBODNADVORANA_LISTA_CLASS =
            "isvu.app.standalone.gui.frame.raspored.SlobodnaDvoranaTMPListaFrame";

    //------------------------tipDvorana_lista  constants-----------------------------------
    public static final String TIPDVORANA_LISTA_NAME = "tipDvorana_lista";
    /**
     * Grid lookup bound in init to the criteria form's F.oznTipDvorana field.
     */
    public static final String TIPDVORANA_LISTA_TITLE = "Lista-Tip dvorane";
    public static final String TIPDVORANA_LISTA_MENU = "Lista-Tip dvorane";
    public static final String TIPDVORANA_LISTA_CLASS =
            "isvu.app.standalone.gui.frame.basic.TipDvoranaListaFrame";

    //------------------------dvorana  constants-----------------------------------
    public static final String DVORANA_NAME = "dvorana";
    /**
     * Single-record hall frame, used by two "Lookup free" bindings: one on the criteria form and
     * one on the possible-hall list form.
     */
    public static final String DVORANA_TITLE = "Dvorana";
    public static final String DVORANA_MENU = "Dvorana";
    public static final String DVORANA_CLASS =
            "isvu.app.standalone.gui.frame.basic.DvoranaFrame";
    //------------------------dvorana_lista  constants-----------------------------------
    public static final String DVORANA_LISTA_NAME = "dvorana_lista";
    /**
     * Grid lookup for the possible-hall list form, keyed on F.sifDvorana.
     */
    public static final String DVORANA_LISTA_TITLE = "Lista-Dvorana";
    public static final String DVORANA_LISTA_MENU = "Lista-Dvorana";
    public static final String DVORANA_LISTA_CLASS =
            "isvu.app.standalone.gui.frame.basic.DvoranaListaFrame";


    /**
     * kriterij rezervacije: višestruke informacije o kriteriju rezervacije
     */
    protected KriterijRezTMPForm kriterijRezTMPForm;

    /**
     * moguciDatum_lista: datum
     */
    protected MoguciDatumTMPListaForm moguciDatumTMPListaForm;

    /**
     * mogucaDvorana_lista: dvorana i tip dvorane
     */
    protected MogucaDvoranaTMPListaForm mogucaDvoranaTMPListaForm;

    /**
     * moguceVrijeme_lista: dan u tjednu, vrijeme od-do, rupa
     */
    protected MoguceVrijemeTMPListaForm moguceVrijemeTMPListaForm;

    /**
     * moguciTjedan_lista:  godina in tjedan u godini
     */
    protected MoguciTjedanTMPListaForm moguciTjedanTMPListaForm;
    
    /**
	 * last action form
	 */
	protected ClassicForm lastActionForm;

    /**
     * Konstruktor
     */
    public KriterijRezervacijeMDFrame()
    {
        // Help topic ID used for this frame.
        this.setHelpIDString("ID_unosRez");
    }

    /**
     * Forms are built first, then linked back to this frame through setKritRezFrame, then
     * registered with addForm, and only then placed in containers and bound to lookups, which need
     * the form objects to exist.
     */
    protected void init()
    {
        // kreira formove
        this.kriterijRezTMPForm = new KriterijRezTMPForm(this);
        this.moguciDatumTMPListaForm = new MoguciDatumTMPListaForm(this);
        this.mogucaDvoranaTMPListaForm = new MogucaDvoranaTMPListaForm(this);
        this.moguceVrijemeTMPListaForm = new MoguceVrijemeTMPListaForm(this);
        this.moguciTjedanTMPListaForm = new MoguciTjedanTMPListaForm(this);

        this.kriterijRezTMPForm.setKritRezFrame(this);
        this.moguciDatumTMPListaForm.setKritRezFrame(this);
        this.mogucaDvoranaTMPListaForm.setKritRezFrame(this);
        this.moguceVrijemeTMPListaForm.setKritRezFrame(this);
        this.moguciTjedanTMPListaForm.setKritRezFrame(this);
        // dodaje formove
        this.addForm(kriterijRezTMPForm);
        this.addForm(moguciDatumTMPListaForm);
        this.addForm(mogucaDvoranaTMPListaForm);
        this.addForm(moguceVrijemeTMPListaForm);
        this.addForm(moguciTjedanTMPListaForm);

        // horizontalni split
        SplitFrameContainer sp1 = new SplitFrameContainer();
        SplitFrameContainer sp2 = new SplitFrameContainer();
        // vertikalni split
        SplitFrameContainer spVT = new SplitFrameContainer(1);
        SplitFrameContainer spDVT = new SplitFrameContainer(1);
        
        // Sa desne strane se prikazuje lista slobodnih datuma, vremena i tjedana 
        spVT.addTopFrameComponent(moguceVrijemeTMPListaForm);
        spVT.addBottomFrameComponent(moguciTjedanTMPListaForm);

        spDVT.addTopFrameComponent(moguciDatumTMPListaForm);
        spDVT.addBottomFrameComponent(spVT);

        // dodaje komponente
        sp1.addTopFrameComponent(kriterijRezTMPForm);
        sp1.addBottomFrameComponent(spDVT);
        sp2.addTopFrameComponent(sp1);
        sp2.addBottomFrameComponent(mogucaDvoranaTMPListaForm);

        this.addFrameComponent(sp2);

        // registrira lookup
        // kriterijRezTMPForm
        Object[] bfFkTipDvorana = new Object[]{"F.oznTipDvorana"};
        Object[] bfPkTipDvorana = new Object[]{"F.oznTipDvorana"};
        Object[] bfFkKritDvorana =
        	new Object[]{"F.ulicaBr", "F.postOzn", "F.oznDrzava"};
        Object[] bfPkKritDvorana =
        	new Object[]{"F.ulicaBr", "F.postOzn", "F.oznDrzava"};
        // mogucaDvoranaTMPForm
        Object[] bfFkDvorana = new Object[]{"F.sifDvorana"};
        Object[] bfPkDvorana = new Object[]{"F.sifDvorana"};
        
        this.bindLookup("Lookup grid", TIPDVORANA_LISTA_TITLE, TIPDVORANA_LISTA_NAME,
		        			TIPDVORANA_LISTA_MENU, TIPDVORANA_LISTA_CLASS,
		        			kriterijRezTMPForm, bfFkTipDvorana, bfPkTipDvorana);
        this.bindLookup("Lookup free", DVORANA_TITLE, DVORANA_NAME,
	        			DVORANA_MENU, DVORANA_CLASS,
	        			kriterijRezTMPForm, bfFkKritDvorana, bfPkKritDvorana);
        
        // Both hall bindings on the list form share bfFkDvorana and bfPkDvorana, so the
        // single-record and the grid lookup fill the same F.sifDvorana field.
        this.bindLookup("Lookup free", DVORANA_TITLE, DVORANA_NAME, 
	        			DVORANA_MENU, DVORANA_CLASS,
	        			mogucaDvoranaTMPListaForm, bfFkDvorana, bfPkDvorana);
        this.bindLookup("Lookup grid", DVORANA_LISTA_TITLE, DVORANA_LISTA_NAME, 
	        			DVORANA_LISTA_MENU, DVORANA_LISTA_CLASS,
	        			mogucaDvoranaTMPListaForm, bfFkDvorana, bfPkDvorana);
    }

    /**
     * Osvježava dohvatove svih formova.
     */
    public void refetchAllForms()
    {
        // Called after the search so that every form shows what chkDatum and the procedure wrote
        // to the temporary tables.
        this.kriterijRezTMPForm.refetch();
        this.moguciDatumTMPListaForm.refetch();
        this.moguceVrijemeTMPListaForm.refetch();
        this.mogucaDvoranaTMPListaForm.refetch();
        this.moguciTjedanTMPListaForm.refetch();
    }

    /**
     * Overrides <code>customizeOpening</code> method from superclass.
     */
    protected void customizeOpening()
    {
        // lastChild's default form is cast to ClassicForm for every child. Only the free-hall list
        // gets confirmQuery(true), so it opens already showing rows.
        ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm();
        if (lastChild.getName().equals(SLOBODNADVORANA_LISTA_NAME))
        {
            childForm.confirmQuery(true);
        }
    }
    
    
	/**
	 * Refreshes forms.
	 * @param form form on which action occured
	 * @param text action
	 */
	public void refreshForms(ClassicForm form, String text)
	{
            
	    // Action text is matched against full button captions, shortcut included. For fetch,
	    // insert, update or delete, if the form has left its stable state, it becomes
	    // lastActionForm and the other four forms are disabled and refreshed. Any other caption is
	    // ignored.
	    if (text.equals("Dohvati (F7)") || text.equals("Unesi (F8)") || text.equals("Izmijeni (F9)")
	            || text.equals("Obri\u0161i (F3)"))
		{
			// if action occured on form, disable all other table forms
	        // jesmo na formi tada disablaj ostale
			if (!form.getFsa().isStableState())
			{
				lastActionForm = form;
				for (int i = 0; i < forms.size(); i++)
				{
					ClassicForm f = (ClassicForm) forms.get(i);
					if (form != f)
					{
						f.getFormFsa().disable();
						f.refresh();
					}
				}
			}
		}
	    // ako je vec na formi 
		else if (text.equals("Prihvati (F10)") || text.equals("Odbaci (ESC)"))
		{
			// if stable state on form, enable all other forms
			if (form.getFsa().isStableState())
			{
				// Runs on accept or cancel only once the form is back in a stable state. If accept
				// leaves it unstable, the other forms stay disabled until a later accept or cancel
				// succeeds.
				lastActionForm = null;
				for (int i = 0; i < forms.size(); i++)
				{
					ClassicForm f = (ClassicForm) forms.get(i);
					if (form != f)
					{
						f.getFormFsa().enable();
						f.refresh();
					}
				}
			}
		}
	}
	
	@Override
	public void addCustomToolbarButtons() 
	{
		// GUI version 1 gets toolbar buttons; any other version gets a side-bar pane. In both
		// cases the captions must equal the action names tested in isActionPermittedByFrame and
		// executeCustomAction.
		if (GUIApplicationContext.getGuiVersion() == 1) {
			this.addCustomToolbarButton(new ControlButton("Traži"));
			this.addCustomToolbarButton(new ControlButton("Poništi"));
			 // add separator/gap
			this.addToolbarGap();
		} else {
			this.addCustomSideBarTaskPane("Dodatni postupci",	new JComponent[] {
			this.createLinkButtonForSideBar("Traži"), this.createSideBarGap(),
					this.createLinkButtonForSideBar("Poništi") });
		}
	}
	
	
	/**
	 * Provjerava je li akcija dopuštena s obzirom na stanja formova.
	 */
	@Override
	protected boolean isActionPermittedByFrame(String actionName)
	{
		// A search needs data in the criteria form and no list form in the middle of an edit.
		if (actionName.equals("Traži"))
		{
			return kriterijRezTMPForm.getFsa().isDataState() &&
					moguciDatumTMPListaForm.getFsa().isStableState() &&
					moguceVrijemeTMPListaForm.getFsa().isStableState() &&
					mogucaDvoranaTMPListaForm.getFsa().isStableState() &&
					moguciTjedanTMPListaForm.getFsa().isStableState();
		}
		else if (actionName.equals("Poništi"))
		{
			// Reset needs every form stable and at least one holding data. With nothing loaded
			// anywhere, the button stays disabled.
			return kriterijRezTMPForm.getFsa().isStableState() &&
					moguciDatumTMPListaForm.getFsa().isStableState() &&
					moguceVrijemeTMPListaForm.getFsa().isStableState() &&
					mogucaDvoranaTMPListaForm.getFsa().isStableState() &&
					moguciTjedanTMPListaForm.getFsa().isStableState() && 
					(kriterijRezTMPForm.getFsa().isDataState() ||
					moguciDatumTMPListaForm.getFsa().isDataState() ||
					moguceVrijemeTMPListaForm.getFsa().isDataState() ||
					mogucaDvoranaTMPListaForm.getFsa().isDataState() ||
					moguciTjedanTMPListaForm.getFsa().isDataState() );
		}
		
		// Any other action name falls back to the inherited rule.
		return super.isActionPermittedByFrame(actionName);
	}
	
	
   
   @Override
   public void executeCustomAction(String actionName) {
	   
	   if (actionName.equals("Traži")){
		   
		   // chkDatum returns 0 after it has already shown an alert for conflicting date criteria,
		   // so the search stops here. On an SQL error the exception message is shown instead.
		   int okDatum = 1;
		   
		   try {
			   okDatum = chkDatum();
		   } catch (SQLException e) {
			   this.setMessage(e);
			   return;
		   }
		   
		   if (okDatum == 0) {
			   return;
		   }
		   
		   // ponudiDvorane returns the procedure's row count, or -1 after it has shown the SQL
		   // error. The forms are refetched in every case, including -1.
		   int imaDvorana = 0;
		   // nakon provjere odnosa formi/datuma slobodne dvorane punim sa procedurom
		   imaDvorana = ponudiDvorane();
		   
		   this.refetchAllForms();
		   
		   // ako je nasao slobodnu dvoranu onda se dohvaca u list 
		   System.out.println(" status ima dvorana je "+imaDvorana);
		   // More than 0 rows opens the list and exactly 0 shows a warning. -1 adds nothing,
		   // because the error message is already set.
		   if (imaDvorana > 0) {
			// prikaz u posebnom prozoru
		       Object[] values = new Object[]{SLOBODNADVORANA_LISTA_NAME, 
		    		   						  SLOBODNADVORANA_LISTA_MENU, 
		    		   						  SLOBODNADVORANA_LISTA_CLASS};
		       // The array holds the name, menu and class. isOpeningModal matches values[0], so
		       // this child opens modally.
		       this.openChild(values);
		   } else if (imaDvorana == 0) {
			   this.setMessage("Nema slobodnih dvorana za postavljene uvjete !",
						        Message.WARNING, true);
			   
		   }
	   
	   }
	   
	   if (actionName.equals("Poništi")){
		   
		   /* ponistava predhodna trazenja tako da pobrise
		    * svaki zapis iz tmp tabela  
		    */
		   deleteTMPTablice();
		   // Forms are cleared after the tables are emptied, so the next refresh finds no rows.
		   // This runs even if deleteTMPTablice stopped on an error.
		   this.clearAndRefreshForm(kriterijRezTMPForm);
		   this.clearAndRefreshForm(moguciDatumTMPListaForm);
		   this.clearAndRefreshForm(moguceVrijemeTMPListaForm);
		   this.clearAndRefreshForm(mogucaDvoranaTMPListaForm);
		   this.clearAndRefreshForm(moguciTjedanTMPListaForm);
		   
	   }
   }

   // citistih i osvjezi formu
   public void clearAndRefreshForm(ClassicForm form) {
       // Grid forms also fire a table-data-changed event, so their tables redraw without the
       // cleared rows.
       form.clearForm();
       form.refresh();
       if (form instanceof GridForm) {
     		((GridForm)form).fireTableDataChanged();
     	}
   }


   /**
    * Empties six tables, including slobodnaDvoranaTMP, which has no form in this frame. The
    * statements run one by one, so a failure leaves the later tables untouched and only shows the
    * error.
    */
   public void deleteTMPTablice() {
	   try {
		String sdel;
		   sdel = "DELETE FROM kriterijRezTMP WHERE 1=1";
		   DbStatement.executeUpdateAndRelease(sdel);
		   
		   sdel = "DELETE FROM moguciDatumTMP WHERE 1=1";
		   DbStatement.executeUpdateAndRelease(sdel);
		   
		   sdel = "DELETE FROM moguceVrijemeTMP WHERE 1=1";
		   DbStatement.executeUpdateAndRelease(sdel);
		   
		   sdel = "DELETE FROM mogucaDvoranaTMP WHERE 1=1";
		   DbStatement.executeUpdateAndRelease(sdel);
		   
		   sdel = "DELETE FROM moguciTjedanTMP WHERE 1=1";
		   DbStatement.executeUpdateAndRelease(sdel);
		   
		   sdel = "DELETE FROM slobodnaDvoranaTMP WHERE 1=1";
		   DbStatement.executeUpdateAndRelease(sdel);
		   
	} catch (SQLException e) {
		this.setMessage(e, true);
	}
   }
   
   	/**
	 * Returns true ako se prozor otvara modalno.
	 * @param values values of the Frame open command
	 * @return true if frame should be open modal
	 */
   	@Override
   	protected boolean isOpeningModal(Object[] values)
	{
		// Modal only for the free-hall list; values[0] holds the frame name and must not be null.
		if (values[0].equals(SLOBODNADVORANA_LISTA_NAME))
		{
			return true;
		}

		return false;
	}
   
   /**
    * Only the row count of the procedure's result is used. The six fields bind its columns: hall,
    * date, time from and to, gap and rbrDan.
    */
   public int ponudiDvorane() {
	   IntegerField p_sifDvorana = new IntegerField();
	   DateField p_datum = new DateField();
	   SmallintField p_vrijemeOd = new SmallintField();
	   SmallintField p_vrijemeDo = new SmallintField();
	   SmallintField p_rupa = new SmallintField();
	   SmallintField p_rbrDan = new SmallintField();
	   
	   // The VU code is placed into the SQL text through getQuotedFormatted rather than bound as a
	   // parameter.
	   String upit = "EXECUTE PROCEDURE slobodnaDvorana(" +
	  	kriterijRezTMPForm.getFormField(  "F.sifVU").getWrapperField().getQuotedFormatted() +
	  	")";
	   
	   try {
           setWaitCursor();
           DbCursor  cursor = new DbCursor();
           cursor.openAndRelease(upit, new WrapperField[] {p_sifDvorana, p_datum, p_vrijemeOd,
        		   										   p_vrijemeDo, p_rupa, p_rbrDan});
           // The default cursor is restored on both paths: here after a successful open and in the
           // catch block after an error.
           setDefaultCursor();
           int rowCount = cursor.getRowCount();
           return rowCount;
    
        }
        
        catch(SQLException e) {
        	setDefaultCursor();
            setMessage(e, true);
            return -1;
        } 
	   
	   
	   
   }
   /**
    *  provjerava koji su datumi uneseni u formu i šta je ispostavljeno procedurom
    *  te na osnovi toga puni moguciDatum_tmp_table
    */
   private int chkDatum() throws SQLException
   {
	   
       // Returns 1 when the date criteria are consistent and 0 after an alert. Row counts of
       // dates, weeks and time rows with a non-null rbrDan decide the outcome. With an interval
       // start and week rows, it returns 0. With an interval start and dates, it warns and returns
       // 1. With weeks but no day rows, it returns 0. With weeks and day rows, it regenerates the
       // dates. With none of these, it returns 1 without changes.
       SmallintField p_cntTjedan = new SmallintField();
       SmallintField p_cntRbrDan = new SmallintField();
       SmallintField p_cntDatum = new SmallintField();
       
       DateField p_datum1 = new DateField();
       DateField p_datum2 = new DateField();
       // ovo je Datum
       p_datum1.setValue( kriterijRezTMPForm.getFormField("F.datumRezOd").
               												getWrapperField().getValue());
       // ovo je Datum_do       
       p_datum2.setValue( kriterijRezTMPForm.getFormField("F.datumRezDo").
       												getWrapperField().getValue());
       
       // broj redaka u tablici datuma
       String upit = "SELECT COUNT(*) FROM moguciDatumTMP ";
       
       // Each COUNT(*) is read into a SmallintField through executeSelectIntoAndRelease.
       DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] {p_cntDatum});
       
       // broj redaka u tablici tjednih kal. god.
       upit = "SELECT COUNT(*) FROM moguciTjedanTMP ";
       
       DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] {p_cntTjedan});
       
       // broj redaka u vremenu dana rezervacije
       upit = "SELECT COUNT(*) FROM moguceVrijemeTMP WHERE rbrDan IS NOT NULL";
       
       DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] {p_cntRbrDan} );
       
       // Only datumRezOd decides whether a date interval was given.
       if (p_datum1.isNull() == false) {
    	   // uz interval datuma ne smiju biti zadani tjedni u godini
    	   if (p_cntTjedan.getIntValue() > 0) {
    		   String poruka = "Ukoliko se datum zadaje kao interval ne smiju se upisivati i tjedni u godini. \n";
    		   this.setMessage(poruka, Message.ALERT, true);
    		   return 0;
    	   }
    	   if (p_cntDatum.getIntValue() > 0) {
    		   String poruka = "Upisani datumi će se poništiti i generirati prema zadanom intervalu datuma. \n";
    		   this.setMessage(poruka, Message.WARNING, true);
    	   }
       }
       
       else if (p_cntTjedan.getIntValue() > 0) {
    	   // treba identificirati dan u tjednu za dan rezervacije
    	   if (p_cntRbrDan.getIntValue() == 0) {
    		   String poruka = "Uz tjedne kalendarske godine treba se identificirati i dan u tjednu \n kako bi se dobili datumi rezervacije.";
    		   this.setMessage(poruka, Message.ALERT, true);
    		   return 0;
    	   }
    	   // ako je identificiran dan u tjednu i unijeti  
    	   if (p_cntDatum.getIntValue() > 0) {
    		   String poruka = "Upisani datumi će se poništiti i generirati prema zadanim tjednima u godini. \n";
    		   this.setMessage(poruka, Message.WARNING, true);
    	
    	   }
    	   // mice sve sto je ranije dohvaceneo iz datume
    	   String dNaredba = "DELETE FROM moguciDatumTMP WHERE 1=1 ";
    	   // Every existing date row is removed, so the list holds only the dates generated below.
    	   DbStatement.executeUpdateAndRelease(dNaredba);

    	   
    	   	// SELECT UNIQUE over both tables with no join condition pairs every distinct rbrDan
    	   	// from the time rows with every week row. For example, rbrDan 1 and 3 with weeks 10
    	   	// and 11 of one year give 4 rows and so 4 inserted dates.
    	   	SmallintField p_rbrDan = new SmallintField(); 
    	   	SmallintField p_godina = new SmallintField();  
    	   	SmallintField p_rbrTjedan = new SmallintField();
    	   	DateField p_datum = new DateField();
    	   	p_datum.setFormat("dd.MM.yyyy");
    	   	// odabire unikatne vrijednosti za rbr dan, godinu i rbr tjedan u godini
    	   	upit = "SELECT UNIQUE rbrDan, godina, rbrTjedan FROM moguceVrijemeTMP, moguciTjedanTMP " +
    	   			"WHERE rbrDan IS NOT NULL ORDER BY godina, rbrTjedan, rbrDan ";
    	   	
    	   	// A single prepared insert is reused for each row. uvjetDatum is always 1 and only the
    	   	// date parameter changes.
    	   	DbPreparedStatement prep = null;
			prep = new DbPreparedStatement();
			prep.prepareStatement(
					"INSERT INTO moguciDatumTMP (datum, uvjetDatum) VALUES (?, 1)");
    	   
    	   	DbCursor datumCursor = new DbCursor();   
    	   	datumCursor.openAndRelease(upit, new WrapperField[] {p_rbrDan, p_godina,p_rbrTjedan} );
    	   	
    	   	// fetchAbsolute is 1-based, so i runs from 1 to getRowCount inclusive.
    	   	for (int i=1; i <= datumCursor.getRowCount(); i++) {
    	   		 datumCursor.fetchAbsolute(i);
    	   		 // generira datum na osnovi Kalendara
    	   		 Date pom_datum = generirajDatum(p_rbrDan.getIntValue()+ 1, p_godina.getIntValue(),
    	   		  	  				p_rbrTjedan.getIntValue());
    	   		 // rbrDan+1 is used as Calendar.DAY_OF_WEEK, where SUNDAY is 1 and MONDAY is 2, so
    	   		 // rbrDan 1 becomes Monday. Each generated date is copied into a new DateField for
    	   		 // the parameter.
    	   		 p_datum.setValue( pom_datum);
    	   		
    			prep.setValueFromWrapperField(
				    1,
				    DateField.createDateField(
				            p_datum.getDate()));
    			
    			prep.executeUpdate();
    	   	}
    	   	
       }
       
       return 1;
   }

   /**
    * Starts from the current instant, then sets year, day of week and week of year, and resolves
    * the date through getTime. The time of day stays the current one. Week boundaries follow the
    * default locale's first day of week and minimal days in the first week; for example, (2, year,
    * 10) gives the Monday of week 10 under those rules.
    */
   public Date generirajDatum(int r_rbrDan, int r_godina, int r_rbrTjedan ) {
	   Calendar cal = Calendar.getInstance();
	   
	   cal.set(Calendar.YEAR, r_godina);
       cal.set (Calendar.DAY_OF_WEEK, r_rbrDan); 
       cal.set (Calendar.WEEK_OF_YEAR, r_rbrTjedan);
       return cal.getTime();
   }


}
