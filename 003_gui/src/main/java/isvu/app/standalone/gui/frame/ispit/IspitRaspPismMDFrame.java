/*
 * A master-detail frame for one written-exam group (ispitGrupaPismeni). It shows the group's
 * predmeti, its exam terms and the students placed in each term, with the four forms stacked in
 * nested split panes. init builds and links the forms in two ways: query-by-example connections,
 * and master-detail bindings on shared key fields. It also binds the lookup frames. Before a
 * lookup opens, customizeOpening gives it a predefined WHERE fragment, chosen by the lookup's name
 * and the FSA state of the form that owns it. Toolbar or sidebar actions go through
 * isActionPermittedByFrame and then executeCustomAction to the report methods, and two check-box
 * items store their choice as user properties and switch extra student-list columns through
 * handleListFormColumns.
 */
package isvu.app.standalone.gui.frame.ispit;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.ToolbarMenuButton;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.WrapperField;
import hr.fer.zpm.dev.DevApplication;

import isvu.app.standalone.gui.form.ispit.IspitGrupaPismeniForm;
import isvu.app.standalone.gui.form.ispit.PredIspitGrupaPismeniListaForm;
import isvu.app.standalone.gui.form.ispit.StudRaspPismeniListaForm;
import isvu.app.standalone.gui.form.ispit.TerminPismeniListaForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;
import isvu.app.standalone.gui.report.ispit.DatumDialog;
import isvu.app.standalone.gui.report.ispit.KolizijaRasporedReport;
import isvu.app.standalone.gui.report.ispit.KolizijaRasporedSumarnoReport;
import isvu.app.standalone.gui.report.ispit.RaspPismeniOglasDialog;
import isvu.app.standalone.gui.report.ispit.RaspPismeniReport;
import isvu.db.wrapper.basic.RokWrapper;
import isvu.db.wrapper.basic.StudRaspPismeniWrapper;
import isvu.db.wrapper.ispit.IspitGrupaPismeniWrapper;
import isvu.db.wrapper.ispit.IspitWrapper;
import isvu.db.wrapper.ispit.StudZaPismeniWrapper;
import isvu.db.wrapper.ispit.TerminPismeniWrapper;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;

/**
 * Each lookup's NAME constant below is matched against lastChild.getName() in customizeOpening,
 * and against values[0] in canOpenLookup and isOpeningModal, so renaming one changes which filter
 * branch the lookup gets.
 */
public class IspitRaspPismMDFrame extends ClassicFormFrame {

	// definicije forme
	public static final String ISPITGRUPAPISMENI_LISTA_NAME = "raspPIspitPismeni_lista";
	public static final String ISPITGRUPAPISMENI_LISTA_TITLE = "Lista-Ispitna grupa";
	public static final String ISPITGRUPAPISMENI_LISTA_CLASS = "isvu.app.standalone.gui.frame.ispit.IspitGrupaPismeniListaFrame";

	/**
	 * The ROK quadruple is the only lookup bound with an extra items form, "rok2Lista", and
	 * customizeOpening filters that items form together with the head form.
	 */
	public static final String ROK_NAME = "rok";
	public static final String ROK_TITLE = "Rok";
	public static final String ROK_MENU = "Rok";
	public static final String ROK_CLASS = "isvu.app.standalone.gui.frame.nasplan.RokMDFrame";

	public static final String ROK_LISTA_NAME = "rok_lista";
	public static final String ROK_LISTA_TITLE = "Lista-Rok";
	public static final String ROK_LISTA_MENU = "Lista-Rok";
	public static final String ROK_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.RokListaFrame";

	/**
	 * ROKSPRIJAVOM_LISTA uses the same frame class as ROK_LISTA. The two differ only in that
	 * customizeOpening appends dodatniUvjetZaRokSPrijavama() when this name is the one being
	 * opened.
	 */
	public static final String ROKSPRIJAVOM_LISTA_NAME = "roksKandPismeni_lista";
	public static final String ROKSPRIJAVOM_LISTA_TITLE = "Lista-Rok sa studentima za pismeni";
	public static final String ROKSPRIJAVOM_LISTA_MENU = "Lista-Rok sa studentima za pismeni";
	public static final String ROKSPRIJAVOM_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.RokListaFrame";

	public static final String PRED_NAME = "pred";
	public static final String PRED_TITLE = "Predmet";
	public static final String PRED_MENU = "Predmet";
	public static final String PRED_CLASS = "isvu.app.standalone.gui.frame.nasprog.PredMLFrame";

	public static final String PRED_LISTA_NAME = "pred_lista";
	public static final String PRED_LISTA_TITLE = "Lista-Predmet";
	public static final String PRED_LISTA_MENU = "Lista-Predmet";
	public static final String PRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PredListaFrame";

	public static final String DVORANA_NAME = "dvorana";
    public static final String DVORANA_TITLE = "Dvorana";
    public static final String DVORANA_MENU = "Dvorana";
    public static final String DVORANA_CLASS = "isvu.app.standalone.gui.frame.basic.DvoranaFrame";

    public static final String DVORANA_LISTA_NAME = "dvorana_lista";
    public static final String DVORANA_LISTA_TITLE = "Lista-Dvorana";
    public static final String DVORANA_LISTA_MENU = "Lista-Dvorana";
    public static final String DVORANA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.DvoranaListaFrame";

	public static final String STUDVUOP_NAME = "studVU";
    public static final String STUDVUOP_TITLE = "Student na visokom učilištu";
    public static final String STUDVUOP_MENU = "Student na visokom učilištu";
    public static final String STUDVUOP_CLASS = "isvu.app.standalone.gui.frame.basic.StudVUOPFrame";

	/**
	 * ISPIT and ISPITIZV are always handled together: both get the same student filter in
	 * customizeOpening and the same QUERY_STARTED block in canOpenLookup.
	 */
	public static final String ISPIT_NAME = "studZaPismeni";
	public static final String ISPIT_TITLE = "Lista-Prijavljeni studenti";
	public static final String ISPIT_MENU = "Lista-Prijavljeni studenti";
	public static final String ISPIT_CLASS = "isvu.app.standalone.gui.frame.ispit.StudZaPismeniListaFrame";

	public static final String ISPITIZV_NAME = "studZaPismeniIzv";
	public static final String ISPITIZV_TITLE = "Lista-Prijavljeni studenti (s izvođačima)";
	public static final String ISPITIZV_MENU = "Lista-Prijavljeni studenti (s izvođačima)";
	public static final String ISPITIZV_CLASS = "isvu.app.standalone.gui.frame.ispit.StudZaPismeniIzvListaFrame";

	// nazivi akcija
	private String PRINT_RASP_OGLAS = "Za oglasnu ploču - svi studenti";
	/**
	 * These captions are also the action keys that executeCustomAction and
	 * isActionPermittedByFrame compare against. They are plain instance fields because init
	 * rewrites them for GUI version 2, so those comparisons see the rewritten text.
	 */
	private String PRINT_RASP_ASISTENT = "Za asistente - svi studenti";
	private String PRINT_RASP_ODDO = "Za oglasnu ploču - od studenta do studenta";
	private String KOLIZIJA = "Studenti na zadani datum";
	private String KOLIZIJA_N = "Neraspoređeni studenti na zadani datum";
	private String KOLIZIJA_S = "Studenti na zadani datum - zbirno";
	private String KOLIZIJA_NS = "Neraspoređeni studenti na zadani datum - zbirno";
	private String PRINT_RASP = "Ispis rasporeda";
	private String PRINT_RASP2 = "Ispis ispitnih obveza";
	/**
	 * In GUI version 2 init sets ALATI to a plain title without link decoration, because it is
	 * used as a task pane title and not as a link button.
	 */
	private String ALATI = "Alati";
	private String OBAVIJEST = "Obavijest uz ispitni rok";
	
	public static final String USERVU_LISTA_NAME = "userVU_lista";
    public static final String USERVU_LISTA_TITLE = "Lista-Visoko učilište";
    public static final String USERVU_LISTA_MENU = "Lista-Visoko učilište";
    public static final String USERVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";
    
    /**
     * The obavijest frame has no lookup binding: executeCustomAction opens it through openChild,
     * and isOpeningModal makes it modal.
     */
    public static final String ROKOBAVIJEST_NAME = "rokObavijest";
	public static final String ROKOBAVIJEST_TITLE = "Obavijest uz ispitni rok";
	public static final String ROKOBAVIJEST_MENU = "Obavijest uz ispitni rok";
	public static final String ROKOBAVIJEST_CLASS = "isvu.app.standalone.gui.frame.basic.RokObavijestFrame";

    /**
     * Check-box items that add optional columns to the student list. init creates them, reads
     * their stored state back from user properties, and adds listeners that store each toggle
     * again.
     */
    private JCheckBoxMenuItem prikaziCentarVU;
    private JCheckBoxMenuItem prikaziSmjerove;

    /**
     * Used both as the sidebar task pane title and as the key for collapsing that pane in
     * addCustomToolbarButtons.
     */
    public static final String DODATNA_POLJA = "Dodatna polja";

    // nazivi polja
    private String CENTAR_VU_I_IZVEDBA_LABELA = "Centar visokog učilišta i izvedba studija";
    /**
     * Besides being the check-box captions, these labels are compared as action names in
     * isActionPermittedByFrame. This means the version-2 HTML text from init is the value that
     * comparison matches.
     */
    private String SMJEROVI_I_IZB_GRUPE_LABELA = "Predmet upisan na el. strukt. studija (izbornoj grupi)";

    // definicija user property-a
    private String CENTAR_VU_I_IZVEDBA_PROP = "ispitRaspPismMDFrame.centriVUInacinIzvedbe_prikaz";
    /**
     * User property keys whose stored value is the string "true" or "false". handleListFormColumns
     * also takes them as its mode argument to decide which wrapper flag to set.
     */
    private String SMJEROVI_I_IZB_GRUPE_PROP = "ispitRaspPismMDFrame.smjeroviIizbGrupe_prikaz";

    /** forma za ispitnu grupu*/
	protected IspitGrupaPismeniForm ispitGrupaPismeni;
	/** forma za listu predmeta*/
	protected PredIspitGrupaPismeniListaForm predIspitGrupaPismeniLista;
	/** forma za listu termina*/
	protected TerminPismeniListaForm terminPismeniLista;
	/** forma za listu studenata*/
	protected StudRaspPismeniListaForm studRaspPismeniLista;

    /**
     * Konstruktor.
     */
	public IspitRaspPismMDFrame() {
		super();
		// Sets the help topic ID for this frame.
		setHelpIDString("ID_ispitRaspPism");
	}

	/**
	 * Builds the whole frame. Captions are rewritten first, so the check-box items created next
	 * pick up the version-specific text. The forms are then created, registered, laid out and
	 * connected, and lookups are bound last, after all the target forms exist.
	 */
	protected void init () {
	    // ovisno o verziji GUI-ja definicije naziva na gumbima
	    if (GUIApplicationContext.getGuiVersion() == 2) {
	        // KOLIZIJA and OBAVIJEST keep their text and only get the link decoration. The other
	        // captions get new text with <br/> breaks so they fit the narrower sidebar links.
	        KOLIZIJA = decorateHtmlLinkCaption(KOLIZIJA);
	        KOLIZIJA_N = decorateHtmlLinkCaption("Neraspoređeni studenti<br>na zadani datum");
	        KOLIZIJA_S = decorateHtmlLinkCaption("Studenti na zadani<br/>datum (zbirno)");
	        KOLIZIJA_NS = decorateHtmlLinkCaption("Neraspoređeni studenti<br/>na zadani datum (zbirno)");
	        PRINT_RASP_OGLAS = decorateHtmlLinkCaption("Za oglasnu ploču<br/>(svi studenti)");
	        PRINT_RASP_ASISTENT = decorateHtmlLinkCaption("Za asistente (svi studenti)");
	        PRINT_RASP_ODDO = decorateHtmlLinkCaption("Za oglasnu ploču (od<br/>studenta do studenta)");
	        OBAVIJEST = decorateHtmlLinkCaption(OBAVIJEST);
	        ALATI = "Obavijesti";

	        // The labels are wrapped in <html> by hand here, because they become JCheckBoxMenuItem
	        // captions and not link buttons, so decorateHtmlLinkCaption is not used.
	        CENTAR_VU_I_IZVEDBA_LABELA = "<html>Centar visokog učilišta i<br/>izvedba studija</html>";
	        SMJEROVI_I_IZB_GRUPE_LABELA = "<html>Predmet upisan na <br/>el. strukt. studija (izbornoj grupi)</html>";
	    }

	    prikaziCentarVU = new JCheckBoxMenuItem(this.CENTAR_VU_I_IZVEDBA_LABELA);
	    prikaziSmjerove = new JCheckBoxMenuItem(this.SMJEROVI_I_IZB_GRUPE_LABELA);
	    prikaziCentarVU.addActionListener(new ActionListener(){
	        public void actionPerformed(ActionEvent e) {
	            // The selection is stored before the columns are changed, so the choice is already
	            // saved when the list is rebuilt. init reads it back on the next opening.
	            UserPropertyManager.setUserProperty(CENTAR_VU_I_IZVEDBA_PROP, new Boolean(prikaziCentarVU.isSelected()).toString());
                handleListFormColumns(CENTAR_VU_I_IZVEDBA_PROP,prikaziCentarVU.isSelected());
	        }
	      });
	    prikaziSmjerove.addActionListener(new ActionListener(){
	        public void actionPerformed(ActionEvent e) {
	            UserPropertyManager.setUserProperty(SMJEROVI_I_IZB_GRUPE_PROP, new Boolean(prikaziSmjerove.isSelected()).toString());
	            handleListFormColumns(SMJEROVI_I_IZB_GRUPE_PROP,prikaziSmjerove.isSelected());
	        }
	      });

	    // In this group form the "Preview" action is allowed only while its form FSA is enabled
	    // and the data FSA is in DATA. Every other action keeps the inherited rule. The preview()
	    // override at the end of the class is what this action runs.
	    ispitGrupaPismeni = new IspitGrupaPismeniForm(this) {
	        protected boolean isActionPermittedRoot(String action) {
                if (action.equals("Preview")) {
                    return (!formFsa.isDisabled() && (fsa.getState() == FSA.DATA));
                }
                else {
                    return super.isActionPermittedRoot(action);
                }
	        }
	    };

		// kreiraj objekte forma
	    predIspitGrupaPismeniLista = new PredIspitGrupaPismeniListaForm(this, "Predmeti u ispitnoj grupi");
		// The captions given here are the titles of the three detail lists.
		terminPismeniLista = new TerminPismeniListaForm(this, "Termini pismenog ispita");
 		studRaspPismeniLista = new StudRaspPismeniListaForm(this, "Studenti u terminu pismenog ispita");

		// podesi naziv izvjestaja
		terminPismeniLista.setUserDefinedReportLongName("Termin pismenog ispita");
 		studRaspPismeniLista.setUserDefinedReportLongName("Student u terminu pismenog ispita");

		// stavi forme u maticni frame
		addForm(ispitGrupaPismeni);
		addForm(predIspitGrupaPismeniLista);
		addForm(terminPismeniLista);
		addForm(studRaspPismeniLista);

		// definiraj razdjelnike na frame-u
		SplitFrameContainer sp1 = new SplitFrameContainer();
		sp1.addTopFrameComponent(ispitGrupaPismeni);
		sp1.addBottomFrameComponent(predIspitGrupaPismeniLista);

		SplitFrameContainer sp2 = new SplitFrameContainer();
		sp2.addTopFrameComponent(terminPismeniLista);
		sp2.addBottomFrameComponent(studRaspPismeniLista);

		SplitFrameContainer sp3 = new SplitFrameContainer();
		sp3.addTopFrameComponent(sp1);
		sp3.addBottomFrameComponent(sp2);

		addFrameComponent(sp3);

		// definiraj dependent multi forme
		predIspitGrupaPismeniLista.setMultiFormQueryEnabled(true);
		ispitGrupaPismeni
				.addMultiformQbeConnection(predIspitGrupaPismeniLista,
						"/predIspitGrupa/ispitGrupa");

		terminPismeniLista.setMultiFormQueryEnabled(true);
		ispitGrupaPismeni.addMultiformQbeConnection(terminPismeniLista,
				"/terminPismeni/ispitGrupa");

		// Students are connected to the term list, not to the group. This gives a three-level
		// chain: group, then terms, then students.
		studRaspPismeniLista.setMultiFormQueryEnabled(true);
		terminPismeniLista.addMultiformQbeConnection(studRaspPismeniLista,
				"/studRaspPismeni/terminPismeni");

		// podrška prikazivanja dodatnih polja na listi studenata
		boolean oznaceno = false;
        // Only the exact stored string "true" selects the box. Any other stored value leaves it
        // cleared. handleListFormColumns is called even when the box is cleared, so the student
        // wrapper flags always match the restored state, and this must stay after
        // studRaspPismeniLista is created.
        if (UserPropertyManager.getUserProperty(CENTAR_VU_I_IZVEDBA_PROP).equals("true")) {
            oznaceno = true;
        }
        else {
            oznaceno = false;
        }
        prikaziCentarVU.setSelected(oznaceno);
        handleListFormColumns(CENTAR_VU_I_IZVEDBA_PROP, oznaceno);

        if (UserPropertyManager.getUserProperty(SMJEROVI_I_IZB_GRUPE_PROP).equals("true")) {
            oznaceno = true;
        }
        else {
            oznaceno = false;
        }
        prikaziSmjerove.setSelected(oznaceno);
        handleListFormColumns(SMJEROVI_I_IZB_GRUPE_PROP, oznaceno);

        // povezivanje master-detail forma
		Object[] bf1 = { "F.sifIspitGrupa", "F.datumRok" };
		bindMDForms(ispitGrupaPismeni, predIspitGrupaPismeniLista, bf1, bf1);

		Object[] bf2 = { "F.sifIspitGrupa" };
		bindMDForms(ispitGrupaPismeni, terminPismeniLista, bf2, bf2);

		Object[] bf3 = { "F.sifTerminPismeni"};
		bindMDForms(terminPismeniLista, studRaspPismeniLista, bf3, bf3);

		// Binds the list of written-exam groups as this frame's list view, using the name, title
		// and class defined above.
		bindList(ISPITGRUPAPISMENI_LISTA_NAME, ISPITGRUPAPISMENI_LISTA_TITLE, ISPITGRUPAPISMENI_LISTA_CLASS);

		// lookup-ovi za rokove i predmete u ispitu
		Object[] bfFkRok = { "F.datumRok" };
		Object[] bfPkRok = { "F.datumRok" };
		Object[] bfFkPred = { "F.sifPred" };
		Object[] bfPkPred = { "F.sifPred" };
		Object[] bfFkDvorana = {"F.sifDvorana"};
        Object[] bfPkDvorana = {"F.sifDvorana"}; 
		// A student-for-exam row is identified by JMBAG, predmet and date together. The extra
		// one-field array holding only JMBAG is passed as the last argument for both
		// student-registration lookups.
		Object[] bfFkIspit = { "F.JMBAG", "F.sifPred", "F.datumRok" };
		Object[] bfPkIspit = { "F.JMBAG", "F.sifPred", "F.datumRok" };
		Object[] bfFkSensitiveIspit = { "F.JMBAG" };
		Object[] bfFkStudVU = { "F.JMBAG"};
		Object[] bfPkStudVU = { "F.JMBAG" };
		Object[] bfFkOrgJed = { "F.sifVU" };
        Object[] bfPkOrgJed = { "F.sifOrgJed" };

        // lookup-ovi za ispitnu grupu - visoka učilišta
        bindLookup("Lookup free", USERVU_LISTA_TITLE, USERVU_LISTA_NAME, USERVU_LISTA_MENU,
                USERVU_LISTA_CLASS, ispitGrupaPismeni, bfFkOrgJed, bfPkOrgJed);
        // lookup-ovi za ispitnu grupu - rokovi
		bindLookup("Lookup free", ROK_TITLE, ROK_NAME, ROK_MENU,
		        ROK_CLASS, ispitGrupaPismeni, "rok2Lista", bfFkRok, bfPkRok);

        // lookup-ovi za predmete u ispitu
		bindLookup("Lookup grid", ROK_LISTA_TITLE, ROK_LISTA_NAME, ROK_LISTA_MENU,
                ROK_LISTA_CLASS, predIspitGrupaPismeniLista, bfFkPred, bfPkPred);
		// Both rok list lookups attach to the predmeti form with only F.sifPred as the key. The
		// date they offer is limited by the condition customizeOpening builds from the group's
		// F.datumRok.
		bindLookup("Lookup grid", ROKSPRIJAVOM_LISTA_TITLE, ROKSPRIJAVOM_LISTA_NAME, ROKSPRIJAVOM_LISTA_MENU,
                ROKSPRIJAVOM_LISTA_CLASS, predIspitGrupaPismeniLista, bfFkPred, bfPkPred);
		bindLookup("Lookup free", PRED_TITLE, PRED_NAME, PRED_MENU,
		        PRED_CLASS, predIspitGrupaPismeniLista, bfFkPred, bfPkPred);
		bindLookup("Lookup grid", PRED_LISTA_TITLE, PRED_LISTA_NAME, PRED_LISTA_MENU,
		        PRED_LISTA_CLASS, predIspitGrupaPismeniLista, bfFkPred, bfPkPred);
        // lookup-ovi za dvoranu
		bindLookup("Lookup free", DVORANA_TITLE, DVORANA_NAME, DVORANA_MENU,
		        DVORANA_CLASS, terminPismeniLista, bfFkDvorana, bfPkDvorana);
		bindLookup("Lookup grid", DVORANA_LISTA_TITLE, DVORANA_LISTA_NAME, DVORANA_LISTA_MENU,
		        DVORANA_LISTA_CLASS, terminPismeniLista, bfFkDvorana, bfPkDvorana);
        // lookup-ovi za studente
		bindLookup("Lookup grid", ISPIT_TITLE, ISPIT_NAME, ISPIT_MENU,
		        ISPIT_CLASS, studRaspPismeniLista, bfFkIspit, bfPkIspit, bfFkSensitiveIspit);
		// The variant that shows the people running the exam has the same keys and the same
		// filtering as ISPIT, so any change to one should usually be made to both.
		bindLookup("Lookup grid", ISPITIZV_TITLE, ISPITIZV_NAME, ISPITIZV_MENU,
		        ISPITIZV_CLASS, studRaspPismeniLista, bfFkIspit, bfPkIspit, bfFkSensitiveIspit);
		// A free student lookup keyed by JMBAG alone. customizeOpening narrows it only while the
		// student list is being updated.
		bindLookup("Lookup free", STUDVUOP_TITLE, STUDVUOP_NAME, STUDVUOP_MENU,
		        STUDVUOP_CLASS, studRaspPismeniLista, bfFkStudVU, bfPkStudVU);
	}

	/**
	 * Postavlja uvjete upita za formu koja se otvara.
	 */
	protected void customizeOpening() {
		// lastChild is the frame being opened, and its default form is the one whose query gets
		// the predefined WHERE part. Every branch below sets that part before the child runs its
		// query, and a lookup name not listed here gets no extra condition.
		ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm();

		// The wrapper is used only for getTableSelectName(), so the SQL fragments name the same
		// table or view that the rok wrapper selects from.
		RokWrapper rokWrapper = new RokWrapper();
		if (lastChild.getName().equals(ROK_NAME)) {
			ClassicForm rok2ListaForm = (ClassicForm) lastChild.getForm("rok2Lista");
			rok2ListaForm.getWrapper().setRetainMFQbeCond(true);

			FormField ffDatumRok = ispitGrupaPismeni.getFormField("F.datumRok");
			WrapperField wfDatumRok = ffDatumRok.getWrapperField();
			FormField ffSifIspitGrupa = ispitGrupaPismeni.getFormField("F.sifIspitGrupa");
			WrapperField wfSifIspitGrupa = ffSifIspitGrupa.getWrapperField();

			// The ROK lookup gets one of three filter pairs depending on the group form's state:
			// NO_DATA lists every written-exam term open to Studomat, states other than DATA and QUERY_STARTED
			// list only unlocked current or future terms not yet in a written group, and DATA
			// and QUERY_STARTED list only terms already in a written group. Each pair filters the head form
			// (predmet) and the "rok2Lista" items form together.
			if (ispitGrupaPismeni.getFsa().getState() == FSA.NO_DATA) {
				// kopiraj postojeći uvjet iz Predmet-a
				String dodatniUvjetGlava = " EXISTS (SELECT * FROM vrstaRok, "
					+ rokWrapper.getTableSelectName() + " rok WHERE vrstaRok.oznVrstaRok = rok.oznVrstaRok "
					+ " AND rok.sifPred = pred.sifPred "
					+ " AND rok.oznPismeni = 'D'"
					+ " AND vrstaRok.zaStudomat = 'D')";
				// For NO_DATA the head and items conditions have no date or closed-term filter.
				// For example, with no group loaded, every predmet with at least one matching term
				// is offered.
				childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjetGlava);
				String dodatniUvjetStavke = " rok2.oznPismeni = 'D'"
					+ " AND vrstaRok.zaStudomat = 'D'";
				rok2ListaForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjetStavke);
			}
			else if (ispitGrupaPismeni.getFsa().getState() != FSA.QUERY_STARTED && ispitGrupaPismeni.getFsa().getState() != FSA.DATA) {
				// kopiraj postojeći uvjet iz Predmet-a
				String dodatniUvjetGlava = " EXISTS (SELECT 1 FROM vrstaRok, "
					+ rokWrapper.getTableSelectName() + " rok WHERE vrstaRok.oznVrstaRok = rok.oznVrstaRok "
					+ " AND rok.sifPred = pred.sifPred "
					+ " AND rok.oznPismeni = 'D'"
					+ " AND vrstaRok.zaStudomat = 'D'"
					+ " AND rok.oznZakljuc = 'N'"
					+ " AND rok.datumRok >= TODAY";
				// Example: if the group's date field holds a date, " AND rok.datumRok = " plus
				// that date in quotes is added inside the EXISTS. If the field is null, any term
				// from today onward qualifies.
				if (!wfDatumRok.isNull())
					{dodatniUvjetGlava += " AND rok.datumRok = " + wfDatumRok.getQuotedFormatted();}
				// The closing parenthesis is added only after the optional date clause, because
				// that clause has to sit inside the EXISTS subquery.
				dodatniUvjetGlava += ")";
				childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjetGlava);
				String dodatniUvjetStavke = " rok2.oznZakljuc = 'N' "
					+ " AND rok2.oznPismeni = 'D'"
					+ " AND rok2.datumRok >= TODAY AND EXISTS (SELECT * FROM vrstaRok WHERE vrstaRok.zaStudomat = 'D' AND vrstaRok.oznvrstaRok = rok2.oznVrstaRok)";
				if (!wfDatumRok.isNull())
					{dodatniUvjetStavke += " AND rok2.datumRok = " + wfDatumRok.getQuotedFormatted();}
				// The NOT EXISTS drops every (predmet, date) pair that already belongs to a group
				// with vrstaIspita 'P', so a term cannot be offered to a second group.
				dodatniUvjetStavke += " AND NOT EXISTS (SELECT * FROM predIspitGrupa, ispitGrupa WHERE predIspitGrupa.sifIspitGrupa = ispitGrupa.sifIspitGrupa"
					+ " AND predIspitGrupa.sifPred = rok2.sifPred AND predIspitGrupa.datumRok = rok2.datumRok AND ispitGrupa.vrstaIspita = 'P')";
				rok2ListaForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjetStavke);
			}
			else {
				// kopiraj postojeći uvjet iz Predmet-a
				String dodatniUvjetGlava = " EXISTS (SELECT 1 FROM predIspitGrupa, ispitGrupa, "
					+ rokWrapper.getTableSelectName() + " rok"
					+ " WHERE rok.sifPred = pred.sifPred"
					+ " AND predIspitGrupa.sifIspitGrupa = ispitGrupa.sifIspitGrupa"
					+ " AND predIspitGrupa.sifPred = rok.sifPred AND predIspitGrupa.datumRok = rok.datumRok"
					+ " AND ispitGrupa.vrstaIspita = 'P'";
				// QUERY_STARTED leaves out the date and group filters, so every predmet/term already in
				// any written group is listed. In the other states the lookup is narrowed to the
				// current group's date and code when those are set.
				if (ispitGrupaPismeni.getFsa().getState() != FSA.QUERY_STARTED) {
					if (!wfDatumRok.isNull())
						{dodatniUvjetGlava += " AND rok.datumRok = " + wfDatumRok.getQuotedFormatted();}
					if (!wfSifIspitGrupa.isNull())
						{dodatniUvjetGlava += " AND ispitGrupa.sifIspitGrupa = " + wfSifIspitGrupa.getQuotedFormatted();}
				}
				// Closes the EXISTS after the optional date and group-code filters have been
				// appended inside it.
				dodatniUvjetGlava += ")";
				childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjetGlava);
				// The items condition repeats the head condition for the rok2 alias, so head rows
				// and item rows are narrowed by the same group membership.
				String dodatniUvjetStavke = " EXISTS (SELECT * FROM predIspitGrupa, ispitGrupa"
					+ " WHERE predIspitGrupa.sifIspitGrupa = ispitGrupa.sifIspitGrupa"
					+ " AND predIspitGrupa.sifPred = rok2.sifPred AND predIspitGrupa.datumRok = rok2.datumRok AND ispitGrupa.vrstaIspita = 'P'";
				if (ispitGrupaPismeni.getFsa().getState() != FSA.QUERY_STARTED) {
					if (!wfDatumRok.isNull())
						{dodatniUvjetStavke += " AND rok2.datumRok = " + wfDatumRok.getQuotedFormatted();}
					if (!wfSifIspitGrupa.isNull())
						{dodatniUvjetStavke += " AND ispitGrupa.sifIspitGrupa = " + wfSifIspitGrupa.getQuotedFormatted();}
				}
				dodatniUvjetStavke += ")";
				rok2ListaForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjetStavke);
			}
		}
		// vrati postojeći uvjet sif rok, predmet
		else if (lastChild.getName().equals(ROK_LISTA_NAME) || lastChild.getName().equals(ROKSPRIJAVOM_LISTA_NAME)) {
			// Here the filters read the group's date and VU but switch on the predmeti list's
			// state, because these lookups fill predmet rows.
			FormField ffDatumRok = ispitGrupaPismeni.getFormField("F.datumRok");
			WrapperField wfDatumRok = ffDatumRok.getWrapperField();
			FormField ffSifVU = ispitGrupaPismeni.getFormField("F.sifVU");
			WrapperField wfSifVU = ffSifVU.getWrapperField();
			// If the group has a VU set, its value is copied into the lookup's F.predSifVU as a
			// QBE string, so the list is narrowed to that VU. If the group's VU is null, the
			// child's field is not touched.
			WrapperField wfSifVUC = childForm.getFormField("F.predSifVU").getWrapperField();
			if (!wfSifVU.isNull())
			    wfSifVUC.setQbeString(wfSifVU.getValue().toString());

			// The filter depends on the predmet list's state. UPDATE_STARTED offers unlocked terms on the
			// group's date that no written group holds yet, QUERY_STARTED offers terms that some written
			// group already holds, and DATA offers any written Studomat term on the group's
			// date.
			if (predIspitGrupaPismeniLista.getFsa().getState() == FSA.UPDATE_STARTED) {
                String dodatniUvjet = " rok.oznZakljuc = 'N' "
                        + " AND rok.oznPismeni = 'D'"
                        + " AND vrstaRok.zaStudomat = 'D'"
                        + " AND rok.datumRok = " + wfDatumRok.getQuotedFormatted()
                        + " AND NOT EXISTS (SELECT 1 FROM predIspitGrupa, ispitGrupa WHERE predIspitGrupa.sifIspitGrupa = ispitGrupa.sifIspitGrupa"
                        + " AND predIspitGrupa.sifPred = rok.sifPred AND predIspitGrupa.datumRok = rok.datumRok AND ispitGrupa.vrstaIspita = 'P')";
                // The extra fragment starts with " AND", so it can only be appended to a condition
                // that is already complete.
                if (lastChild.getName().equals(ROKSPRIJAVOM_LISTA_NAME))
                    dodatniUvjet += dodatniUvjetZaRokSPrijavama();
                childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
			}
			else if (predIspitGrupaPismeniLista.getFsa().getState() == FSA.QUERY_STARTED) {
                String dodatniUvjet = " EXISTS (SELECT 1 FROM predIspitGrupa, ispitGrupa"
                        + " WHERE predIspitGrupa.sifIspitGrupa = ispitGrupa.sifIspitGrupa"
                        + " AND predIspitGrupa.sifPred = rok.sifPred AND predIspitGrupa.datumRok = rok.datumRok AND ispitGrupa.vrstaIspita = 'P')";
                if (lastChild.getName().equals(ROKSPRIJAVOM_LISTA_NAME))
                    dodatniUvjet += dodatniUvjetZaRokSPrijavama();
                // In QUERY_STARTED the group's date is not put into the WHERE text. It is copied
                // into the child's own F.datumRok QBE field, and only when the raw value is not
                // empty. In states other than the three handled here, no predefined condition is
                // set.
                String valDatumRok = ffDatumRok.getRawValue().toString();
                if (!valDatumRok.equals(""))
                    childForm.getFormField("F.datumRok").getWrapperField().setQbeString(valDatumRok);
                childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
			}
			else if (predIspitGrupaPismeniLista.getFsa().getState() == FSA.DATA) {
                String dodatniUvjet = " rok.oznPismeni = 'D'"
                        + " AND vrstaRok.zaStudomat = 'D'"
                        + " AND rok.datumRok = " + wfDatumRok.getQuotedFormatted();
                if (lastChild.getName().equals(ROKSPRIJAVOM_LISTA_NAME))
                    dodatniUvjet += dodatniUvjetZaRokSPrijavama();
                childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
			}
		}
		else if (lastChild.getName().equals(PRED_NAME)) {
			FormField ffDatumRok = ispitGrupaPismeni.getFormField("F.datumRok");
			WrapperField wfDatumRok = ffDatumRok.getWrapperField();
			// This condition is built on the plain rok table rather than on rokWrapper's table
			// name, unlike the other branches. It keeps predmeti with a matching term and, if set,
			// the group's date.
			String dodatniUvjet = " EXISTS (SELECT * FROM vrstaRok, rok WHERE vrstaRok.oznVrstaRok = rok.oznVrstaRok "
				+ " AND rok.sifPred = pred.sifPred " + " AND rok.oznPismeni = 'D'"
				+ " AND vrstaRok.zaStudomat = 'D'";
			if (!wfDatumRok.isNull())
				{dodatniUvjet+= " AND rok.datumRok = " + wfDatumRok.getQuotedFormatted();}
			dodatniUvjet += ")";
			childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
		}
		// vrati postojeći uvjet sif predmet
		else if (lastChild.getName().equals(PRED_LISTA_NAME)) {
			FormField ffDatumRok = ispitGrupaPismeni.getFormField("F.datumRok");
			WrapperField wfDatumRok = ffDatumRok.getWrapperField();
			FormField ffSifVU = ispitGrupaPismeni.getFormField("F.sifVU");
			WrapperField wfSifVU = ffSifVU.getWrapperField();
			// As in the rok list branch, the group's VU is copied into the child's QBE field, here
			// F.sifVU, and only when the group's VU is not null.
			WrapperField wfSifVUC = childForm.getFormField("F.sifVU").getWrapperField();
			if (!wfSifVU.isNull())
			    wfSifVUC.setQbeString(wfSifVU.getValue().toString());

			// The three states mirror the rok list branch, but here each condition is an EXISTS
			// over terms, correlated through pred.sifPred, because this lookup lists predmeti and
			// not terms.
			if (predIspitGrupaPismeniLista.getFsa().getState() == FSA.UPDATE_STARTED) {
                String dodatniUvjet = " EXISTS (SELECT 1 FROM " + rokWrapper.getTableSelectName() + " rok, vrstaRok"
                        + " WHERE rok.sifPred = pred.sifPred "
                        + " AND rok.oznVrstaRok = vrstaRok.oznVrstaRok "
                        + " AND rok.oznZakljuc = 'N' "
                        + " AND rok.oznPismeni = 'D'"
                        + " AND vrstaRok.zaStudomat = 'D'"
                        + " AND rok.datumRok = " + wfDatumRok.getQuotedFormatted()
                        + " AND NOT EXISTS (SELECT * FROM predIspitGrupa, ispitGrupa WHERE predIspitGrupa.sifIspitGrupa = ispitGrupa.sifIspitGrupa"
                        + " AND predIspitGrupa.sifPred = rok.sifPred AND predIspitGrupa.datumRok = rok.datumRok AND ispitGrupa.vrstaIspita = 'P'))";
                childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
			}
			else if (predIspitGrupaPismeniLista.getFsa().getState() == FSA.QUERY_STARTED) {
                // QUERY_STARTED checks only that the predmet is in some written group. It ignores the
                // date and VU, so any predmet already grouped is listed.
                String dodatniUvjet = " EXISTS (SELECT 1 FROM predIspitGrupa, ispitGrupa"
                        + " WHERE predIspitGrupa.sifPred = pred.sifPred "
                        + " AND predIspitGrupa.sifIspitGrupa = ispitGrupa.sifIspitGrupa"
                        + " AND ispitGrupa.vrstaIspita = 'P')";
                childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
			}
			else if (predIspitGrupaPismeniLista.getFsa().getState() == FSA.DATA) {
                String dodatniUvjet = " EXISTS (SELECT 1 FROM " + rokWrapper.getTableSelectName() + " rok, vrstaRok"
                        + " WHERE rok.sifPred = pred.sifPred "
                        + " AND rok.oznVrstaRok = vrstaRok.oznVrstaRok "
                        + " AND rok.oznPismeni = 'D'"
                        + " AND vrstaRok.zaStudomat = 'D'"
                        + " AND rok.datumRok = " + wfDatumRok.getQuotedFormatted() + ")";
                childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
			}
		}
		else if (lastChild.getName().equals(ISPIT_NAME)
				|| lastChild.getName().equals(ISPITIZV_NAME)) {
			// Both student filters use the code of the group currently loaded, quoted by
			// getQuotedFormatted.
			FormField ffSifIspitGrupa = ispitGrupaPismeni.getFormField("F.sifIspitGrupa");
			WrapperField wfSifIspitGrupa = ffSifIspitGrupa.getWrapperField();

			// In UPDATE_STARTED only students of this group who are not yet scheduled (daRasp 'N') and
			// have no exemption (oznVrOslob empty) are offered. In DATA every student
			// registered for the group is offered.
			if (studRaspPismeniLista.getFsa().getState() == FSA.UPDATE_STARTED) {
				String dodatniUvjet = " studZaPismeni.daRasp = 'N' AND studZaPismeni.oznVrOslob = '' AND studZaPismeni.sifIspitGrupa = "
					+ wfSifIspitGrupa.getQuotedFormatted();
				childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
			}
            else if (studRaspPismeniLista.getFsa().getState() == FSA.DATA) {
                String dodatniUvjet = " studZaPismeni.sifIspitGrupa = " + wfSifIspitGrupa.getQuotedFormatted();
                childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
            }
		}
        else if (lastChild.getName().equals(STUDVUOP_NAME)) {
            FormField ffSifIspitGrupa = ispitGrupaPismeni.getFormField("F.sifIspitGrupa");
            WrapperField wfSifIspitGrupa = ffSifIspitGrupa.getWrapperField();

            // The wrapper is used only for the table name of the student-for-exam subquery.
            StudZaPismeniWrapper studZaPismeniWrapper = new StudZaPismeniWrapper();
            // A filter is set only for UPDATE_STARTED. In other states the student lookup opens without a
            // predefined condition.
            if (studRaspPismeniLista.getFsa().getState() == FSA.UPDATE_STARTED) {
                // The IN subquery uses the same three tests as the ISPIT lookup's UPDATE_STARTED
                // filter, so this free student lookup offers the same students, matched by JMBAG.
                String dodatniUvjet = " studVUOP.JMBAG IN (SELECT studZaPismeni.JMBAG FROM " + studZaPismeniWrapper.getTableSelectName() + " studZaPismeni "
                        + " WHERE studZaPismeni.daRasp = 'N' AND studZaPismeni.oznVrOslob = '' AND studZaPismeni.sifIspitGrupa = "
                        + wfSifIspitGrupa.getQuotedFormatted() + ")";
                childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
            }
        }
        else if (lastChild.getName().equals(ROKOBAVIJEST_NAME)) {
            // The VU comes from the group, while predmet, date and term type come from the predmet
            // row currently selected.
            WrapperField wfSifVU = ispitGrupaPismeni.getFormField("F.sifVU").getWrapperField();
            WrapperField wfSifPred = predIspitGrupaPismeniLista.getFormField("F.sifPred").getWrapperField();
            WrapperField wfDatumRok = predIspitGrupaPismeniLista.getFormField("F.datumRok").getWrapperField();
            WrapperField wfOznVrstaRok = predIspitGrupaPismeniLista.getFormField("F.oznVrstaRok").getWrapperField();

            // definiraj property-je za child formu
            ClassicForm rokObavijestForm = (ClassicForm)lastChild.getForm(ROKOBAVIJEST_NAME);
            // The four values are stored as user properties under names the child form builds, so
            // the child can read them back. This is done before the null checks below.
            UserPropertyManager.setUserProperty(rokObavijestForm.getPropertyName("SIF_VU"), wfSifVU.getInteger().toString());
            UserPropertyManager.setUserProperty(rokObavijestForm.getPropertyName("SIF_PRED"), wfSifPred.getInteger().toString());
            UserPropertyManager.setUserProperty(rokObavijestForm.getPropertyName("DATUM_ROK"), wfDatumRok.getFormatted());
            UserPropertyManager.setUserProperty(rokObavijestForm.getPropertyName("OZN_VRSTA_ROK"), wfOznVrstaRok.getString().toString());
            // The query runs only when predmet, date and term type are all set. The condition is
            // set between initQuery and confirmQuery, so the fetch started by confirmQuery already
            // uses it.
            if (!wfSifPred.isNull() && !wfDatumRok.isNull() && !wfOznVrstaRok.isNull()) {
                String dodatniUvjet = " rokObavijest.sifPred = " + wfSifPred.getQuotedFormatted()
                      + " AND rokObavijest.datumRok = " + wfDatumRok.getQuotedFormatted()
                      + " AND rokObavijest.oznVrstaRok = " + wfOznVrstaRok.getQuotedFormatted();
                childForm.initQuery();
                childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
                childForm.confirmQuery();
            }
        }
    }

	/**
	 * values[0] holds the lookup name. For the two student lookups the quoted group code is stored
	 * under SIF_ISPITGRUPA before the state check, so the property is updated even when opening is
	 * then refused.
	 */
	public boolean canOpenLookup(Object[] values) {
		if (values[0].equals(ISPIT_NAME)
				|| values[0].equals(ISPITIZV_NAME))
		{
			FormField ffSifIspitGrupa = ispitGrupaPismeni.getFormField("F.sifIspitGrupa");
			WrapperField wfSifIspitGrupa = ffSifIspitGrupa.getWrapperField();
			UserPropertyManager.setUserProperty("SIF_ISPITGRUPA", wfSifIspitGrupa.getQuotedFormatted());

			// These student lookups cannot be opened while the student list is in QUERY_STARTED. A
			// message is shown and opening stops.
			if (studRaspPismeniLista.getFsa().getState() == FSA.QUERY_STARTED) {
				MessageDialog.information(IspitRaspPismMDFrame.this, "U dohvatu nije moguće koristiti ovu opciju!");
				return false;
			}
		}
		// All other lookups, and the student lookups outside QUERY_STARTED, are decided by the
		// inherited rule.
		return super.canOpenLookup(values);
	}

	/**
	 * Dodaje gumbe za ispise i alate, ovisno o verziji GUI-ja.
	 */
	public void addCustomToolbarButtons() {
	    // prikaziCentarVU and prikaziSmjerove are created in init, so this method relies on init
	    // having run. Version 1 puts all print actions under one toolbar menu. The other branch
	    // splits them across sidebar task panes.
	    if (GUIApplicationContext.getGuiVersion() == 1) {
    		addCustomToolbarMenuButton(new ToolbarMenuButton(PRINT_RASP), new JComponent[] {
    		            new JMenuItem(PRINT_RASP_OGLAS),
    		            new JMenuItem(PRINT_RASP_ODDO),
    		            new JMenuItem(PRINT_RASP_ASISTENT),
                                new JSeparator(),
    		            new JMenuItem(KOLIZIJA),
    		            new JMenuItem(KOLIZIJA_N),
    		            new JMenuItem(KOLIZIJA_S),
    		            new JMenuItem(KOLIZIJA_NS) });
    		addCustomToolbarMenuButton(new ToolbarMenuButton(ALATI), new JComponent[] {
                            new JMenuItem(OBAVIJEST),
                            new JSeparator(),
                            prikaziCentarVU, prikaziSmjerove});
	    }
	    else {
	        // The hand cursor makes the check-box items look clickable like the link buttons next
	        // to them.
	        prikaziCentarVU.setCursor(Cursor.getPredefinedCursor(java.awt.Cursor.HAND_CURSOR));
	        prikaziSmjerove.setCursor(Cursor.getPredefinedCursor(java.awt.Cursor.HAND_CURSOR));
	        addCustomSideBarTaskPane(DODATNA_POLJA, new JComponent[] {
	                prikaziCentarVU, createSideBarGap(), prikaziSmjerove
	        });

	        // In the sidebar layout the four kolizija reports get their own pane, PRINT_RASP2,
	        // while in version 1 they sit under the PRINT_RASP menu after a separator.
	        addCustomSideBarTaskPane(PRINT_RASP2, new JComponent[] {
	                createLinkButtonForSideBar(KOLIZIJA),
	                createSideBarGap(),
	                createLinkButtonForSideBar(KOLIZIJA_N),
	                createSideBarGap(),
	                createLinkButtonForSideBar(KOLIZIJA_S),
	                createSideBarGap(),
	                createLinkButtonForSideBar(KOLIZIJA_NS)
	        });
	        addCustomSideBarTaskPane(PRINT_RASP, new JComponent[] {
	                createLinkButtonForSideBar(PRINT_RASP_OGLAS),
	                createSideBarGap(),
                    createLinkButtonForSideBar(PRINT_RASP_ODDO),
                    createSideBarGap(),
                    createLinkButtonForSideBar(PRINT_RASP_ASISTENT)
	        });
	        addCustomSideBarTaskPane(ALATI, new JComponent[] {
                    createLinkButtonForSideBar(OBAVIJEST)
            });


            // "Aktivno polje", Dodatna polja and the exam-obligations pane start collapsed,
            // leaving the schedule print and Alati panes open.
            setTaskPaneCollapsed("Aktivno polje", true);
            setTaskPaneCollapsed(DODATNA_POLJA, true);
            setTaskPaneCollapsed(PRINT_RASP2, true);
	    }
	}

	/**
	 * Dispatches by comparing the action against the current caption fields. For example,
	 * PRINT_RASP_ODDO calls printRaspPismeni(3). In the kolizija calls the first argument picks
	 * the report, "P" for the detailed one and anything else for the summary. The second is passed
	 * on as the student group, "N" for the captions about students not yet scheduled.
	 */
	public void executeCustomAction(String action) {
		if (action.equals(PRINT_RASP_OGLAS)) {
			printRaspPismeni(1);
		}
		else if (action.equals(PRINT_RASP_ASISTENT)) {
			printRaspPismeni(2);
		}
		else if (action.equals(PRINT_RASP_ODDO)) {
			printRaspPismeni(3);
		}
		else if (action.equals(KOLIZIJA)) {
			// A CustomException from the report is shown as a warning message in the frame and not
			// as a dialog.
			try {printRaspKolizija("P", "S");} catch (CustomException e) {setMessage(e.getMessage(), Message.WARNING);}
		}
		else if (action.equals(KOLIZIJA_N)) {
			try {printRaspKolizija("P", "N");} catch (CustomException e) {setMessage(e.getMessage(), Message.WARNING);}
		}
		else if (action.equals(KOLIZIJA_S)) {
			try {printRaspKolizija("S", "S");} catch (CustomException e) {setMessage(e.getMessage(), Message.WARNING);}
		}
		else if (action.equals(KOLIZIJA_NS)) {
			try {printRaspKolizija("S", "N");} catch (CustomException e) {setMessage(e.getMessage(), Message.WARNING);}
		}
		else if (action.equals(OBAVIJEST)) {
            // The child is opened by name, title and class, and customizeOpening then fills its
            // properties and query through the ROKOBAVIJEST_NAME branch.
            Object[] values = { ROKOBAVIJEST_NAME, ROKOBAVIJEST_TITLE, ROKOBAVIJEST_CLASS };
            openChild(values);
		}
	}

    /**
     * Returns true for the obavijest child, so it opens modally. All other children use the
     * inherited rule.
     */
    protected boolean isOpeningModal(Object[] values) {
        if (values[0] == ROKOBAVIJEST_NAME) {
            return true;
        }
        else {
            return super.isOpeningModal(values);
        }
    }

    /**
     * Decides per action whether its button or menu item is enabled. The three schedule prints
     * also require F.objavRaspPismeni to be neither "N" nor "P". For example, with "N" they stay
     * disabled even while the group is loaded.
     */
    protected boolean isActionPermittedByFrame(String action) {
		if (action.equals(PRINT_RASP_OGLAS) || action.equals(PRINT_RASP_ASISTENT) || action.equals(PRINT_RASP_ODDO)) {
			WrapperField datumObjavePismWF = ispitGrupaPismeni.getFormField("F.objavRaspPismeni").getWrapperField();
			if (!datumObjavePismWF.getString().equals("N") && !datumObjavePismWF.getString().equals("P"))
				return ispitGrupaPismeni.getFsa().isDataState() && !ispitGrupaPismeni.getFormFsa().isDisabled();
			else
				return false;
		}
		else if (action.equals(PRINT_RASP) || action.equals(ALATI) || action.equals(KOLIZIJA) || action.equals(KOLIZIJA_N)
			|| action.equals(KOLIZIJA_NS) || action.equals(KOLIZIJA_S))
		{
			// The other reports and the Alati menu need the group loaded in a data state, with its
			// form FSA not disabled.
			return ispitGrupaPismeni.getFsa().isDataState() && !ispitGrupaPismeni.getFormFsa().isDisabled();
		}
		else if (action.equals(OBAVIJEST)) {
            // The obavijest also needs the predmeti list in a stable state, because its key values
            // are read from the current predmet row.
            return (ispitGrupaPismeni.getFsa().isDataState() && predIspitGrupaPismeniLista.getFsa().isStableState());
		}
		else if (action.equals(CENTAR_VU_I_IZVEDBA_LABELA) || action.equals(SMJEROVI_I_IZB_GRUPE_LABELA)) {
		    // For the column check-boxes, a stable group with no data defers to the inherited
		    // rule. An unstable student grid disables them. Any other case falls through to the
		    // inherited rule at the end.
		    if (ispitGrupaPismeni.getFsa().isStableState() && !ispitGrupaPismeni.getFsa().isDataState())
                return super.isActionPermittedByFrame(action);
		    else if (!studRaspPismeniLista.getGridFsa().isStableState()) {
		        return false;
		    }
		}
		return super.isActionPermittedByFrame(action);
	}

	/**
	 * -  Svi studenti za oglasnu ploču;
	 * -  Svi studenti za asistente;
	 * -  Studenti od .. do ... za oglasnu ploču
	 */
	private void printRaspPismeni(int tipReport) {
		// dohvati podatke vezane za termin pismenog ispita
		terminPismeniLista.getDbCursor();
		TerminPismeniWrapper terminPismeni = (TerminPismeniWrapper)terminPismeniLista.getWrapper();
		IspitGrupaPismeniWrapper ispitGrupaPismeniW = (IspitGrupaPismeniWrapper)ispitGrupaPismeni.getWrapper();

		boolean okGroup = false;
		boolean okDialog = false;

		if (predIspitGrupaPismeniLista.getRowCount() > 1)
		{
			okGroup = true;
			okDialog = true;
		}
		if (tipReport != 3)
			okDialog = true;

		// dohvati od do predmet
		RaspPismeniOglasDialog raspPismeniOglasDialog = new RaspPismeniOglasDialog(getMainFrame(),
				okGroup, tipReport);

		// The dialog height depends on the type and on whether it shows the group part. For
		// example, type 2 gets 260 with several predmeti and 220 with one. The width is always
		// 200.
		if (tipReport == 3) { // OD DO
			if (okGroup)
				raspPismeniOglasDialog.setSize(new Dimension(200, 130));
		} else if (tipReport == 2) { // asistent
			if (okGroup)
				raspPismeniOglasDialog.setSize(new Dimension(200, 260));
			else
				raspPismeniOglasDialog.setSize(new Dimension(200, 220));
		} else  { // oglasna ploca
			if (okGroup)
				raspPismeniOglasDialog.setSize(new Dimension(200, 220));
			else
				raspPismeniOglasDialog.setSize(new Dimension(200, 180));
		}

		if (okDialog)
		{
		    raspPismeniOglasDialog.setLocation(GUIApplicationContext
		                .getCenteredOnParent(raspPismeniOglasDialog, this));
		    raspPismeniOglasDialog.setVisible(true);
		    // If the user cancels the dialog, the method returns before any report is prepared.
		    if (raspPismeniOglasDialog.isCanceled()) return;
		}

		// The report is built from the term list's wrapper and database cursor.
		RaspPismeniReport raspPismeniReport = new RaspPismeniReport (terminPismeni, terminPismeniLista.getDbCursor() );
		this.setWaitCursor();
		try {
			if (raspPismeniReport.prirediReport(tipReport))
				this.setDefaultCursor();
			raspPismeniReport.preview();
		} catch (SQLException e) {
			// A database error is shown as a dialog, translated by DbManager.interpret. The
			// finally block still restores the default cursor.
			MessageDialog.error(this, DbManager.interpret(e));
			return;
		} finally {
			this.setDefaultCursor();
		}
	}

	/**
	 * Ispis ispitnih obveza studenata na datum odabran u dijalogu.
	 */
	private void printRaspKolizija(String vrstaReporta, String grupaStudenata) throws CustomException {
		// The group's F.ukStudPismeni value is checked first. For example, with 0 students an
		// error is shown and no date dialog opens.
		WrapperField ukStudPismeni = ispitGrupaPismeni.getFormField("F.ukStudPismeni").getWrapperField();
		if (ukStudPismeni.getIntValue() == 0) {
            MessageDialog.error("Nije prijavljen niti jedan student koji treba \npristupiti pismenom dijelu ispita.");
            return;
        }

		DatumDialog datumDialog = new DatumDialog(this, "Ispitne obveze studenata na zadani datum");
		datumDialog.setSize(new Dimension(300, 135));
        datumDialog.setLocation(GUIApplicationContext.getCenteredOnParent(datumDialog, this));
        datumDialog.setVisible(true);
		if (datumDialog.isCanceled())
			return;

		// Outside the development application, a date earlier than today is rejected, because
		// compareTo returns -1 for it. Today itself is accepted.
		if (!DevApplication.isDevApp() &&  datumDialog.getDateFieldDatum().getDate().compareTo(DateField.getToday()) == -1) {
			MessageDialog.error("Datum mora biti veći ili jednak današnjem datumu");
			return;
		}

		setWaitCursor();

        // The group's code, date and exam type are passed to the report as typed wrapper fields,
        // so the casts rely on the form's field types.
        WrapperField sifIspitGrupa = ispitGrupaPismeni.getFormField("F.sifIspitGrupa").getWrapperField();
        WrapperField datumRok = ispitGrupaPismeni.getFormField("F.datumRok").getWrapperField();
        WrapperField vrstaIspita = ispitGrupaPismeni.getFormField("F.vrstaIspita").getWrapperField();

        // "P" builds the detailed report and any other value builds the summary. Both titles
        // contain the chosen date, and the cursor is reset before the preview opens.
        if (vrstaReporta == "P") {
            KolizijaRasporedReport report = new KolizijaRasporedReport("ISPITNE OBVEZE na dan " + datumDialog.getDateFieldDatum().getFormatted() + '.',
                (IntegerField) sifIspitGrupa, (DateField) datumRok, (CharField) vrstaIspita, grupaStudenata, datumDialog.getDateFieldDatum(), this);
        	setDefaultCursor();
        	report.preview();
        } else {
            KolizijaRasporedSumarnoReport report = new KolizijaRasporedSumarnoReport("ISPITNE OBVEZE na dan " + datumDialog.getDateFieldDatum().getFormatted() + '.',
    			(IntegerField) sifIspitGrupa, (DateField) datumRok, (CharField) vrstaIspita, grupaStudenata, datumDialog.getDateFieldDatum(), this);
        	setDefaultCursor();
        	report.preview();
        }
	}

    /**
     * Sets the wrapper flag that matches mode. An unknown mode sets no flag but still rebuilds the
     * fields. The wrapper's custom fields are rebuilt first, then the form adds or removes its
     * fields. Rows are fetched again only in a data state, so the new columns get values.
     */
    public void handleListFormColumns(String mode, boolean startValue) {
        StudRaspPismeniWrapper studRaspPismeniWrapper = (StudRaspPismeniWrapper)studRaspPismeniLista.getWrapper();
        if (mode.equals(CENTAR_VU_I_IZVEDBA_PROP)) {
            studRaspPismeniWrapper.PRIKAZI_CENTAR_VU_UP_LIST = startValue;
        }
        else if (mode.equals(SMJEROVI_I_IZB_GRUPE_PROP)) {
            studRaspPismeniWrapper.PRIKAZI_SMJEROVE_I_IZB_GRUPE = startValue;
        }
        studRaspPismeniWrapper.handleCustomWrapperFields();
        studRaspPismeniLista.addOrRemoveFields();
        if (studRaspPismeniLista.getFsa().isDataState())
            studRaspPismeniLista.refetch();
    }

    /**
     * Returns a fragment that begins with " AND", to be appended to a rok condition. It keeps a
     * term only if at least one ispit row exists for the same predmet, date and term type whose
     * getOslobDioIspit result for that student and date is an empty string.
     */
    private String dodatniUvjetZaRokSPrijavama() {
        // dodatni uvjet za listu rokova sa prijavama: za rok postoji barem jedan ispit
        IspitWrapper ispitWrapper = new IspitWrapper();
        String dodatniUvjet = " AND EXISTS (SELECT 1 FROM " + ispitWrapper.getTableSelectName() + " ispit "
                               + " WHERE ispit.sifPred = rok.sifPred AND ispit.datumRok = rok.datumRok AND ispit.oznVrstaRok = rok.oznVrstaRok"
                               + " AND getOslobDioIspit(ispit.sifPred, ispit.JMBAG, ispit.datumRok) = '')";
        return dodatniUvjet;
    }

    /**
     *  Ova metoda je override-ana zbog forme IspitGrupaPismeni, za koju postoji preview button.
     */
    public void preview() {
        IsvuMDFrameReportPreview.preview(this);
    }

}
