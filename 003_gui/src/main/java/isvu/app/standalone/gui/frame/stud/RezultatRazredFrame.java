/*
 * Edits classification-procedure results through a single RezultatRazredForm hosted in this frame.
 * init() builds the form and registers a results list plus pairs of lookup frames, each pair being
 * a free form and a grid list, for every coded field. customizeOpening() then narrows whichever
 * lookup was just opened, using the values or query text currently in the form. A "Tools" action
 * copies the keys of every fetched row into a temporary table inside one transaction and runs a
 * checking procedure over it. It commits when no error rows come back; otherwise it rolls back and
 * previews an error report.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.ToolbarMenuButton;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobDialog;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobThread;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.app.standalone.TransactionManager;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbPreparedStatement;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.stud.RezultatRazredForm;
import isvu.app.standalone.gui.report.UcitajRazredReport;
import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.SmjerWrapper;

import java.sql.SQLException;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.ListSelectionModel;

public class RezultatRazredFrame extends ClassicFormFrame {

	public static final String REZULTATRAZRED_LISTA_NAME = "rezultatRazred_lista";
	public static final String REZULTATRAZRED_LISTA_TITLE = "Lista-Rezultati razredbenog postupka";
	public static final String REZULTATRAZRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.stud.RezultatRazredListaFrame";

	public static final String SMJER_NAME        = "smjer";
	public static final String SMJER_TITLE       = "El. strukt. studija iz prijave za razredbeni postupak";
	public static final String SMJER_MENU        = "El. strukt. studija iz prijave za razredbeni postupak";
	public static final String SMJER_CLASS       = "isvu.app.standalone.gui.frame.basic.SmjerFrame";
	public static final String SMJER_LISTA_NAME  = "smjer_lista";
	public static final String SMJER_LISTA_TITLE = "Lista-El. strukt. studija iz prijave za razredbeni postupak";
	public static final String SMJER_LISTA_MENU  = "Lista-El. strukt. studija iz prijave za razredbeni postupak";
	public static final String SMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerListaFrame";
	public static final String MJESTO_NAME        = "mjesto";
	public static final String MJESTO_TITLE       = "Mjesto rođenja";
	public static final String MJESTO_MENU        = "Mjesto rođenja";
	public static final String MJESTO_CLASS       = "isvu.app.standalone.gui.frame.basic.MjestoFrame";
	public static final String MJESTO_LISTA_NAME  = "mjesto_lista";
	public static final String MJESTO_LISTA_TITLE = "Lista-Mjesto rođenja";
	public static final String MJESTO_LISTA_MENU  = "Lista-Mjesto rođenja";
	public static final String MJESTO_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.MjestoListaFrame";
	public static final String DRZAVA_NAME        = "drzava";
	public static final String DRZAVA_TITLE       = "Država rođenja";
	public static final String DRZAVA_MENU        = "Država rođenja";
	public static final String DRZAVA_CLASS       = "isvu.app.standalone.gui.frame.basic.DrzavaFrame";
	public static final String DRZAVA_LISTA_NAME  = "drzava_lista";
	public static final String DRZAVA_LISTA_TITLE = "Lista-Država rođenja";
	public static final String DRZAVA_LISTA_MENU  = "Lista-Država rođenja";
	public static final String DRZAVA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.DrzavaListaFrame";	
	public static final String MJESTOSKOLA_NAME        = "mjesto_skola";
	public static final String MJESTOSKOLA_TITLE       = "Mjesto škole";
	public static final String MJESTOSKOLA_MENU        = "Mjesto škole";
	public static final String MJESTOSKOLA_CLASS       = "isvu.app.standalone.gui.frame.basic.MjestoFrame";
	public static final String MJESTOSKOLA_LISTA_NAME  = "mjesto_skola_lista";
	public static final String MJESTOSKOLA_LISTA_TITLE = "Lista-Mjesto škole";
	public static final String MJESTOSKOLA_LISTA_MENU  = "Lista-Mjesto škole";
	public static final String MJESTOSKOLA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.MjestoListaFrame";
	public static final String DRZAVASKOLA_NAME        = "drzava_skola";
	public static final String DRZAVASKOLA_TITLE       = "Država škole";
	public static final String DRZAVASKOLA_MENU        = "Država škole";
	public static final String DRZAVASKOLA_CLASS       = "isvu.app.standalone.gui.frame.basic.DrzavaFrame";
	public static final String DRZAVASKOLA_LISTA_NAME  = "drzava_skola_lista";
	public static final String DRZAVASKOLA_LISTA_TITLE = "Lista-Država škole";
	public static final String DRZAVASKOLA_LISTA_MENU  = "Lista-Država škole";
	public static final String DRZAVASKOLA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.DrzavaListaFrame";	
	public static final String DRZAVLJ_NAME        = "drzavljanstvo";
	public static final String DRZAVLJ_TITLE       = "Državljanstvo kandidata";
	public static final String DRZAVLJ_MENU        = "Državljanstvo kandidata";
	public static final String DRZAVLJ_CLASS       = "isvu.app.standalone.gui.frame.basic.DrzavaFrame";
	public static final String DRZAVLJ_LISTA_NAME  = "drzavljanstvo_lista";
	public static final String DRZAVLJ_LISTA_TITLE = "Lista-Državljanstvo kandidata";
	public static final String DRZAVLJ_LISTA_MENU  = "Lista-Državljanstvo kandidata";
	public static final String DRZAVLJ_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.DrzavaListaFrame";

	public static final String NAROD_NAME        = "narod";
	public static final String NAROD_TITLE       = "Nacionalnost kandidata";
	public static final String NAROD_MENU        = "Nacionalnost kandidata";
	public static final String NAROD_CLASS       = "isvu.app.standalone.gui.frame.basic.NarodFrame";
	public static final String NAROD_LISTA_NAME  = "narod_lista";
	public static final String NAROD_LISTA_TITLE = "Lista-Nacionalnost kandidata";
	public static final String NAROD_LISTA_MENU  = "Lista-Nacionalnost kandidata";
	public static final String NAROD_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.NarodListaFrame";

	public static final String SKOLA_NAME        = "skola";
	public static final String SKOLA_TITLE       = "Završena srednja škola kandidata";
	public static final String SKOLA_MENU        = "Završena srednja škola kandidata";
	public static final String SKOLA_CLASS       = "isvu.app.standalone.gui.frame.basic.SkolaFrame";
	public static final String SKOLA_LISTA_NAME  = "skola_lista";
	public static final String SKOLA_LISTA_TITLE = "Lista-Završena srednja škola kandidata";
	public static final String SKOLA_LISTA_MENU  = "Lista-Završena srednja škola kandidata";
	public static final String SKOLA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SkolaListaFrame";

	public static final String POSSTAT_NAME        = "posStat";
	public static final String POSSTAT_TITLE       = "Poseban status kandidata";
	public static final String POSSTAT_MENU        = "Poseban status kandidata";
	public static final String POSSTAT_CLASS       = "isvu.app.standalone.gui.frame.basic.PosStatFrame";
	public static final String POSSTAT_LISTA_NAME  = "posStat_lista";
	public static final String POSSTAT_LISTA_TITLE = "Lista-Poseban status kandidata";
	public static final String POSSTAT_LISTA_MENU  = "Lista-Poseban status kandidata";
	public static final String POSSTAT_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PosStatListaFrame";

	public static final String TEMELJFIN_NAME        = "temeljFin";
	public static final String TEMELJFIN_TITLE       = "Temelj financiranja";
	public static final String TEMELJFIN_MENU        = "Temelj financiranja";
	public static final String TEMELJFIN_CLASS       = "isvu.app.standalone.gui.frame.basic.TemeljFinStudijFrame";
	public static final String TEMELJFIN_LISTA_NAME  = "temeljFin_lista";
	public static final String TEMELJFIN_LISTA_TITLE = "Lista-Temelj financiranja";
	public static final String TEMELJFIN_LISTA_MENU  = "Lista-Temelj financiranja";
	public static final String TEMELJFIN_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.TemeljFinStudijListaFrame";

	public static final String STRUKA_NAME        = "struka";
	public static final String STRUKA_TITLE       = "Struka završena srednje škole";
	public static final String STRUKA_MENU        = "Struka završena srednje škole";
	public static final String STRUKA_CLASS       = "isvu.app.standalone.gui.frame.basic.StrukaFrame";
	public static final String STRUKA_LISTA_NAME  = "struka_lista";
	public static final String STRUKA_LISTA_TITLE = "Lista-Struka završena srednje škole";
	public static final String STRUKA_LISTA_MENU  = "Lista-Struka završena srednje škole";
	public static final String STRUKA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StrukaListaFrame";

	public static final String CENTARVU_NAME        = "centarVU";
	public static final String CENTARVU_TITLE       = "Centri visokog učilišta";
	public static final String CENTARVU_MENU        = "Centri visokog učilišta";
	public static final String CENTARVU_CLASS       = "isvu.app.standalone.gui.frame.basic.CentarVUFrame";
	public static final String CENTARVU_LISTA_NAME  = "centarVU_lista";
	public static final String CENTARVU_LISTA_TITLE = "Lista-Centri visokog učilišta";
	public static final String CENTARVU_LISTA_MENU  = "Lista-Centri visokog učilišta";
	public static final String CENTARVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.CentarVUListaFrame";

	public static final String VRLISTA_LISTA_NAME  = "vrLista_lista";
	public static final String VRLISTA_LISTA_TITLE = "Lista-Vrsta liste";
	public static final String VRLISTA_LISTA_MENU  = "Lista-Vrsta liste";
	public static final String VRLISTA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrListaListaFrame";

	public static final String RAZDIRUPIS_LISTA_NAME  = "razDirUpis_lista";
	public static final String RAZDIRUPIS_LISTA_TITLE = "Lista-Razlog direktnog upisa";
	public static final String RAZDIRUPIS_LISTA_MENU  = "Lista-Razlog direktnog upisa";
	public static final String RAZDIRUPIS_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.RazDirUpisListaFrame";

	// za smjer koji se upisuje i temelj financiranja
	public static final String SMJERUPIS_NAME        = "smjerUpis";
	public static final String SMJERUPIS_TITLE       = "El. strukt. studija kojeg student upisuje";
	public static final String SMJERUPIS_MENU        = "El. strukt. studija kojeg student upisuje";
	public static final String SMJERUPIS_CLASS       = "isvu.app.standalone.gui.frame.basic.SmjerFrame";
	public static final String SMJERUPIS_LISTA_NAME  = "smjerUpis_lista";
	public static final String SMJERUPIS_LISTA_TITLE = "Lista-El. strukt. studija kojeg student upisuje";
	public static final String SMJERUPIS_LISTA_MENU  = "Lista-El. strukt. studija kojeg student upisuje";
	public static final String SMJERUPIS_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerListaFrame";
	
	public static final String SMJERUPIS2_NAME        = "smjer2Upis";
	public static final String SMJERUPIS2_TITLE       = "Paralelni el. strukt. studija kojeg student upisuje";
	public static final String SMJERUPIS2_MENU        = "Paralelni el. strukt. studija kojeg student upisuje";
	public static final String SMJERUPIS2_CLASS       = "isvu.app.standalone.gui.frame.basic.SmjerFrame";
	public static final String SMJERUPIS2_LISTA_NAME  = "smjer2Upis_lista";
	public static final String SMJERUPIS2_LISTA_TITLE = "Lista-Paralelni el. strukt. studija kojeg student upisuje";
	public static final String SMJERUPIS2_LISTA_MENU  = "Lista-Paralelni el. strukt. studija kojeg student upisuje";
	public static final String SMJERUPIS2_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerListaFrame";
	
	
	public static final String TEMELJFINUPIS_NAME        = "temeljFinUpis";
	public static final String TEMELJFINUPIS_TITLE       = "Temelj financiranja";
	public static final String TEMELJFINUPIS_MENU        = "Temelj financiranja";
	public static final String TEMELJFINUPIS_CLASS       = "isvu.app.standalone.gui.frame.basic.TemeljFinStudijFrame";
	public static final String TEMELJFINUPIS_LISTA_NAME  = "temeljFinUpis_lista";
	public static final String TEMELJFINUPIS_LISTA_TITLE = "Lista-Temelj financiranja";
	public static final String TEMELJFINUPIS_LISTA_MENU  = "Lista-Temelj financiranja";
	public static final String TEMELJFINUPIS_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.TemeljFinStudijListaFrame";

	public static final String ALATI="Alati";
	/**
	 * Not final: the constructor replaces it with an HTML caption for GUI version 2. The same
	 * string is the menu or link caption, the action compared in executeCustomAction and the one
	 * checked in isActionPermittedByFrame, so all three stay in step only while they read this one
	 * field.
	 */
	private static String OBRISI_REZULTAT= "Brisanje SVIH dohvaćenih zapisa s istog roka";

	//opcija za kopiranje liste
	public static final String SMJERCOPY_LISTA_NAME = "smjerCopy_lista";
	public static final String SMJERCOPY_LISTA_TITLE = "Lista elemenata strukture studija";
	public static final String SMJERCOPY_LISTA_MENU = "Lista elemenata strukture studija";
	public static final String SMJERCOPY_LISTA_CLASS = "isvu.app.standalone.gui.frame.stud.SmjerRazredCopyListaFrame";

	/**
	 * Set once in init() and used by every later method, so none of them may run before init().
	 */
	protected RezultatRazredForm rezultatRazredForm;

	/**
	 * The constructor decorates a literal, not the current field value, so creating several frames
	 * still gives the same caption each time.
	 */
	public RezultatRazredFrame() {
		if (GUIApplicationContext.getGuiVersion() ==2){
			OBRISI_REZULTAT=decorateHtmlLinkCaption("Brisanje SVIH<br>dohvaćenih zapisa<br>s istog roka");
		}
		setHelpIDString("ID_rezultatiRazredbenogPostupka");
	}

	/**
	 * Adds the form first, because each later bindList or bindLookup call takes rezultatRazredForm
	 * as the form whose fields feed the lookup.
	 */
	protected void init() {

		this.rezultatRazredForm = new RezultatRazredForm(this);
		this.addForm(this.rezultatRazredForm);
		this.addFrameComponent(this.rezultatRazredForm);

		// Registers the results list frame under its name, title and class-name string.
		bindList(REZULTATRAZRED_LISTA_NAME, REZULTATRAZRED_LISTA_TITLE,REZULTATRAZRED_LISTA_CLASS);

		// Each Fk/Pk pair has equal length and the same order: this form's field at position i,
		// such as F.postOznRodj, stands where the looked-up frame has F.postOzn. Several pairs
		// reuse one key shape with different form fields, as birth, school and citizenship all
		// target DrzavaFrame on F.oznDrzava.
		Object[] bfFkSmjer    = {"F.sifVU", "F.sifSmjer"};
		Object[] bfPkSmjer    = {"F.sifVU", "F.sifSmjer"};

		Object[] bfFkMjesto   = {"F.postOznRodj", "F.oznDrzavaRodj"};
		Object[] bfPkMjesto   = {"F.postOzn", "F.oznDrzava"};
		Object[] sfFkMjesto   = {"F.postOznRodj"};
		
		Object[] bfFkMjestoSkola   = {"F.postOznSkola", "F.oznDrzavaSkola"};
		Object[] bfPkMjestoSkola   = {"F.postOzn", "F.oznDrzava"};
		Object[] sfFkMjestoSkola   = {"F.postOznSkola"};
		Object[] bfFkDrzavaSkola   = {"F.oznDrzavaSkola"};
		Object[] bfPkDrzavaSkola   = {"F.oznDrzava"};
		
		Object[] bfFkDrzava   = {"F.oznDrzavaRodj"};
		Object[] bfPkDrzava   = {"F.oznDrzava"};
		Object[] bfFkDrzavlj  = {"F.oznDrzavlj"};
		Object[] bfPkDrzavlj  = {"F.oznDrzava"};
		Object[] bfFkNarod    = {"F.sifNarod"};
		Object[] bfPkNarod    = {"F.sifNarod"};
		Object[] bfFkSkola    = {"F.sifSkola"};
		Object[] bfPkSkola    = {"F.sifSkola"};
		Object[] bfFkPosStat  = {"F.sifPosStat"};
		Object[] bfPkPosStat  = {"F.sifPosStat"};
		Object[] bfFkTemeljFin= {"F.sifTemeljFin"};
		Object[] bfPkTemeljFin= {"F.sifTemeljFin"};
		Object[] bfFkStruka    = {"F.sifStrukaZavSkola"};
		Object[] bfPkStruka    = {"F.sifStruka"};
		Object[] bfFkCentarVU = {"F.sifVU", "F.oznCentarVU"};
		Object[] bfPkCentarVU = {"F.sifVU", "F.oznCentarVU"};
		Object[] bfFkSensitiveCentarVU = {"F.oznCentarVU"};

		Object[] bfFkVrLista  = {"F.sifVU", "F.sifVrLista"};
		Object[] bfPkVrLista  = {"F.sifVU", "F.sifVrLista"};
		Object[] bfFkSensitiveVrLista  = {"F.sifVrLista"};
		Object[] bfFkRazDirUpis= {"F.sifRazDirUpis"};
		Object[] bfPkRazDirUpis= {"F.sifRazDirUpis"};
		
		Object[] bfPkSmjerUpis   = {"F.sifVU", "F.sifSmjer"};
		Object[] bfFkSmjerUpis   = {"F.sifVU", "F.sifSmjerUpis"};
		Object[] bfPkSmjerUpis2  = {"F.sifVU", "F.sifSmjer"};
		Object[] bfFkSmjerUpis2  = {"F.sifVU", "F.sifSmjerUpis2"};

		Object[] bfPkTemeljFinUpis = {"F.sifTemeljFin"};
		Object[] bfFkTemeljFinUpis = {"F.sifTemeljFinUpis"};

		// Each entity is bound twice with the same arrays, once as "Lookup free" with the
		// single-record frame class and once as "Lookup grid" with the list frame class.
		bindLookup("Lookup free",
				SMJER_TITLE,
				SMJER_NAME,
				SMJER_MENU,
				SMJER_CLASS,
				rezultatRazredForm,
				bfFkSmjer, bfPkSmjer);
		bindLookup("Lookup grid",
				SMJER_LISTA_TITLE,
				SMJER_LISTA_NAME,
				SMJER_LISTA_MENU,
				SMJER_LISTA_CLASS,
				rezultatRazredForm,
				bfFkSmjer, bfPkSmjer);

		// Place lookups also pass a third, one-element array (F.postOznRodj here) beside the two
		// key arrays.
		bindLookup("Lookup free",
				MJESTO_TITLE,
				MJESTO_NAME,
				MJESTO_MENU,
				MJESTO_CLASS,
				rezultatRazredForm,
				bfFkMjesto, bfPkMjesto, sfFkMjesto);
		bindLookup("Lookup grid",
				MJESTO_LISTA_TITLE,
				MJESTO_LISTA_NAME,
				MJESTO_LISTA_MENU,
				MJESTO_LISTA_CLASS,
				rezultatRazredForm,
				bfFkMjesto, bfPkMjesto, sfFkMjesto);
		bindLookup("Lookup free",
				DRZAVA_TITLE,
				DRZAVA_NAME,
				DRZAVA_MENU,
				DRZAVA_CLASS,
				rezultatRazredForm,
				bfFkDrzava, bfPkDrzava);
		bindLookup("Lookup grid",
				DRZAVA_LISTA_TITLE,
				DRZAVA_LISTA_NAME,
				DRZAVA_LISTA_MENU,
				DRZAVA_LISTA_CLASS,
				rezultatRazredForm,
				bfFkDrzava, bfPkDrzava);		
		// Citizenship reuses DrzavaFrame with a different source field, so only the distinct name
		// constant lets customizeOpening or other code tell these lookups apart.
		bindLookup("Lookup free",
				DRZAVLJ_TITLE,
				DRZAVLJ_NAME,
				DRZAVLJ_MENU,
				DRZAVLJ_CLASS,
				rezultatRazredForm,
				bfFkDrzavlj, bfPkDrzavlj);
		bindLookup("Lookup grid",
				DRZAVLJ_LISTA_TITLE,
				DRZAVLJ_LISTA_NAME,
				DRZAVLJ_LISTA_MENU,
				DRZAVLJ_LISTA_CLASS,
				rezultatRazredForm,
				bfFkDrzavlj, bfPkDrzavlj);
		bindLookup("Lookup free",
				NAROD_TITLE,
				NAROD_NAME,
				NAROD_MENU,
				NAROD_CLASS,
				rezultatRazredForm,
				bfFkNarod, bfPkNarod);
		bindLookup("Lookup grid",
				NAROD_LISTA_TITLE,
				NAROD_LISTA_NAME,
				NAROD_LISTA_MENU,
				NAROD_LISTA_CLASS,
				rezultatRazredForm,
				bfFkNarod, bfPkNarod);		
		bindLookup("Lookup free",
				SKOLA_TITLE,
				SKOLA_NAME,
				SKOLA_MENU,
				SKOLA_CLASS,
				rezultatRazredForm,
				bfFkSkola, bfPkSkola);
		bindLookup("Lookup grid",
				SKOLA_LISTA_TITLE,
				SKOLA_LISTA_NAME,
				SKOLA_LISTA_MENU,
				SKOLA_LISTA_CLASS,
				rezultatRazredForm,
				bfFkSkola, bfPkSkola);
		// School place and country bind the same frame classes as birth place and country, but
		// they read the F.postOznSkola and F.oznDrzavaSkola columns of the form.
		bindLookup("Lookup free",
				MJESTOSKOLA_TITLE,
				MJESTOSKOLA_NAME,
				MJESTOSKOLA_MENU,
				MJESTOSKOLA_CLASS,
				rezultatRazredForm,
				bfFkMjestoSkola, bfPkMjestoSkola, sfFkMjestoSkola);
		bindLookup("Lookup grid",
				MJESTOSKOLA_LISTA_TITLE,
				MJESTOSKOLA_LISTA_NAME,
				MJESTOSKOLA_LISTA_MENU,
				MJESTOSKOLA_LISTA_CLASS,
				rezultatRazredForm,
				bfFkMjestoSkola, bfPkMjestoSkola, sfFkMjestoSkola);
		bindLookup("Lookup free",
				DRZAVASKOLA_TITLE,
				DRZAVASKOLA_NAME,
				DRZAVASKOLA_MENU,
				DRZAVASKOLA_CLASS,
				rezultatRazredForm,
				bfFkDrzavaSkola, bfPkDrzavaSkola);
		bindLookup("Lookup grid",
				DRZAVASKOLA_LISTA_TITLE,
				DRZAVASKOLA_LISTA_NAME,
				DRZAVASKOLA_LISTA_MENU,
				DRZAVASKOLA_LISTA_CLASS,
				rezultatRazredForm,
				bfFkDrzavaSkola, bfPkDrzavaSkola);		
		bindLookup("Lookup free",
				POSSTAT_TITLE,
				POSSTAT_NAME,
				POSSTAT_MENU,
				POSSTAT_CLASS,
				rezultatRazredForm,
				bfFkPosStat, bfPkPosStat);
		bindLookup("Lookup grid",
				POSSTAT_LISTA_TITLE,
				POSSTAT_LISTA_NAME,
				POSSTAT_LISTA_MENU,
				POSSTAT_LISTA_CLASS,
				rezultatRazredForm,
				bfFkPosStat, bfPkPosStat);
		bindLookup("Lookup free",
				TEMELJFIN_TITLE,
				TEMELJFIN_NAME,
				TEMELJFIN_MENU,
				TEMELJFIN_CLASS,
				rezultatRazredForm,
				bfFkTemeljFin, bfPkTemeljFin);
		bindLookup("Lookup grid",
				TEMELJFIN_LISTA_TITLE,
				TEMELJFIN_LISTA_NAME,
				TEMELJFIN_LISTA_MENU,
				TEMELJFIN_LISTA_CLASS,
				rezultatRazredForm,
				bfFkTemeljFin, bfPkTemeljFin);
		// Uses the same TemeljFinStudijFrame as the earlier financing lookup, but fills
		// F.sifTemeljFinUpis instead of F.sifTemeljFin.
		bindLookup("Lookup free",
				TEMELJFINUPIS_TITLE,
				TEMELJFINUPIS_NAME,
				TEMELJFINUPIS_MENU,
				TEMELJFINUPIS_CLASS,
				rezultatRazredForm,
				bfFkTemeljFinUpis, bfPkTemeljFinUpis);
		bindLookup("Lookup grid",
				TEMELJFINUPIS_LISTA_TITLE,
				TEMELJFINUPIS_LISTA_NAME,
				TEMELJFINUPIS_LISTA_MENU,
				TEMELJFINUPIS_LISTA_CLASS,
				rezultatRazredForm,
				bfFkTemeljFinUpis, bfPkTemeljFinUpis);
		bindLookup("Lookup free",
				STRUKA_TITLE,
				STRUKA_NAME,
				STRUKA_MENU,
				STRUKA_CLASS,
				rezultatRazredForm,
				bfFkStruka, bfPkStruka);
		bindLookup("Lookup grid",
				STRUKA_LISTA_TITLE,
				STRUKA_LISTA_NAME,
				STRUKA_LISTA_MENU,
				STRUKA_LISTA_CLASS,
				rezultatRazredForm,
				bfFkStruka, bfPkStruka);
		// The third array holds only F.oznCentarVU, leaving out F.sifVU, which customizeOpening
		// passes separately as query text.
		bindLookup("Lookup free",
				CENTARVU_TITLE,
				CENTARVU_NAME,
				CENTARVU_MENU,
				CENTARVU_CLASS,
				rezultatRazredForm,
				bfFkCentarVU, bfPkCentarVU, bfFkSensitiveCentarVU);
		bindLookup("Lookup grid",
				CENTARVU_LISTA_TITLE,
				CENTARVU_LISTA_NAME,
				CENTARVU_LISTA_MENU,
				CENTARVU_LISTA_CLASS,
				rezultatRazredForm,
				bfFkCentarVU, bfPkCentarVU, bfFkSensitiveCentarVU);
		// Only one binding each for list type and direct-enrolment reason, both "Lookup free" yet
		// pointing at list-frame classes.
		bindLookup("Lookup free",				
				VRLISTA_LISTA_TITLE,
				VRLISTA_LISTA_NAME,
				VRLISTA_LISTA_MENU,
				VRLISTA_LISTA_CLASS,
				rezultatRazredForm,
				bfFkVrLista, bfPkVrLista, bfFkSensitiveVrLista);
		bindLookup("Lookup free",				
				RAZDIRUPIS_LISTA_TITLE,
				RAZDIRUPIS_LISTA_NAME,
				RAZDIRUPIS_LISTA_MENU,
				RAZDIRUPIS_LISTA_CLASS,
				rezultatRazredForm,
				bfFkRazDirUpis, bfPkRazDirUpis);

		// Three study lookups share SmjerFrame and SmjerListaFrame; customizeOpening uses their
		// names to apply the enrolment filter, and the extra parallel-study condition for the
		// SMJERUPIS2 pair.
		bindLookup("Lookup free",				
				SMJERUPIS_TITLE,
				SMJERUPIS_NAME,
				SMJERUPIS_MENU,
				SMJERUPIS_CLASS,
				rezultatRazredForm,
				bfFkSmjerUpis, bfPkSmjerUpis);
		bindLookup("Lookup grid",
				SMJERUPIS_LISTA_TITLE,
				SMJERUPIS_LISTA_NAME,
				SMJERUPIS_LISTA_MENU,
				SMJERUPIS_LISTA_CLASS,
				rezultatRazredForm,
				bfFkSmjerUpis, bfPkSmjerUpis);
		
		bindLookup("Lookup free",				
				SMJERUPIS2_TITLE,
				SMJERUPIS2_NAME,
				SMJERUPIS2_MENU,
				SMJERUPIS2_CLASS,
				rezultatRazredForm,
				bfFkSmjerUpis2, bfPkSmjerUpis2);
		bindLookup("Lookup grid",
				SMJERUPIS2_LISTA_TITLE,
				SMJERUPIS2_LISTA_NAME,
				SMJERUPIS2_LISTA_MENU,
				SMJERUPIS2_LISTA_CLASS,
				rezultatRazredForm,
				bfFkSmjerUpis2, bfPkSmjerUpis2);
	}
	/**
	 * Version 1 offers the delete action as a toolbar menu item; other versions use a side-bar
	 * link. Both are labelled with OBRISI_REZULTAT, which later arrives back as the action string.
	 */
	@Override
	public void addCustomToolbarButtons(){
		
		if (GUIApplicationContext.getGuiVersion() ==1){
			this.addCustomToolbarMenuButton(new ToolbarMenuButton(ALATI), new JComponent[] {
					new JMenuItem(OBRISI_REZULTAT)
			});
		}else{
			this.addCustomSideBarTaskPane(ALATI, new JComponent[] {
					this.createLinkButtonForSideBar(OBRISI_REZULTAT),
			});
			// Starts the Tools pane collapsed, so the bulk delete stays hidden until the user
			// opens it.
			this.setTaskPaneCollapsed(ALATI,true);
		}
	}
	
	@Override
	public void executeCustomAction(String action) {
		// Matches by caption text, so it must compare against the current, possibly HTML, value of
		// OBRISI_REZULTAT.
		if ( action.equals(OBRISI_REZULTAT) ) {
			System.out.println("BRIŠEM rezultate!");
			this.obrisiSveDohvacene();
		}
	}
	
	@Override
	protected boolean isActionPermittedByFrame(String action){
		if ( action.equals(OBRISI_REZULTAT) ) {
			// Bulk delete is allowed only when the form's FSA is in the data state, meaning rows
			// were fetched, and the form is not disabled. Every other action falls through to the
			// superclass rule.
			return rezultatRazredForm.getFsa().isDataState() && !rezultatRazredForm.getFormFsa().isDisabled();
		} else {
			return super.isActionPermittedByFrame(action);
		}
	}
	
	/**
	 * Runs when a child frame opens. lastChild is that frame, and its name picks which filter or
	 * query text it receives from rezultatRazredForm.
	 */
	protected void customizeOpening() {

		// Every branch below uses the child's default form as a ClassicForm; the copy branch also
		// casts it to GridForm.
		ClassicForm childForm = (ClassicForm) this.lastChild
				.getDefaultForm();

		// Any of the six study lookup names, free or grid, enters this branch.
		if ( this.lastChild.getName().equals(SMJER_LISTA_NAME ) || this.lastChild.getName().equals(SMJER_NAME ) ||
			 this.lastChild.getName().equals(SMJERUPIS_LISTA_NAME ) || this.lastChild.getName().equals(SMJERUPIS_NAME ) ||
			 this.lastChild.getName().equals(SMJERUPIS2_LISTA_NAME ) || this.lastChild.getName().equals(SMJERUPIS2_NAME ) 
		// Ako je smjer onda nastavi dalje...	 
		) {

			// Postavi predefined wherepart na osnovi onoga sto je u rezultatRazredFormu upisano
			SmjerWrapper smjer = (SmjerWrapper) childForm.getWrapper();

			// ako je postavljen sifVU
			FormField ff1 = this.rezultatRazredForm
					.getFormField("F.sifVU");
			WrapperField wf1 = ff1.getWrapperField();
			String qbe1;
			// With sifVU null, no institution prefix is added and the list is filtered only by the
			// enrolment functions.
			if ( !wf1.isNull() )
				qbe1 = new String( "smjer.sifVU = "
						+ wf1.getQuotedFormatted() + " AND ");
			else
				qbe1 = new String("");

			// Keeps studies where 1 lies between smjerSeUpisujeOd and smjerSeUpisujeDo and the two
			// results differ. For example, from 1 to 3 passes, while 1 to 1 fails on the second
			// test.
			String qbe2 = qbe1
					+ "((1 BETWEEN smjerSeUpisujeOd (smjer.sifVU, smjer.sifSmjer)"
					+ "        AND smjerSeUpisujeDo (smjer.sifVU, smjer.sifSmjer))"
					+ " AND "
					//nije exception smjerSeUpisujeOd <> smjerSeUpisujeDo
					+ " (smjerSeUpisujeOd (smjer.sifVU, smjer.sifSmjer)"
					+ "    <> smjerSeUpisujeDo (smjer.sifVU, smjer.sifSmjer)))";
			
			// For the parallel-study lookups only, " AND smjer.upisParalelnogESS = 2" is appended
			// after the closing parenthesis, so it joins the whole condition by AND.
			if ( this.lastChild.getName().equals(SMJERUPIS2_LISTA_NAME )	||
				 this.lastChild.getName().equals(SMJERUPIS2_NAME)) {
				qbe2 = qbe2 + " AND smjer.upisParalelnogESS = 2";
			}
			// The condition goes into the child wrapper's QBE manager as the predefined where part
			// for its queries, not into a user-visible field.
			smjer.getQBEManager().setPredefinedWherePart(qbe2);
		} 

		else if (this.lastChild.getName().equals(
				CENTARVU_LISTA_NAME) || this.lastChild.getName().equals(
						CENTARVU_NAME)) {
			// Ako je centar VU probaj postaviti sifVU...

			WrapperField wf1   = this.rezultatRazredForm.getFormField("F.sifVU").getWrapperField();
			// The child's F.sifVU receives only QBE text, never a value, so the child can still
			// change it before querying.
			WrapperField wf2 = childForm.getFormField("F.sifVU").getWrapperField();
			// In FSA.QUERY_STARTED the parent's typed QBE text decides whether sifVU is passed on, and
			// the child gets that text as its QBE string. In every other state, a non-null field
			// value decides, and the child gets the field value.
			if (this.rezultatRazredForm.getFsa().getState() == FSA.QUERY_STARTED) {
				if (wf1.getQbeString().length() > 0) {
					wf2.setQbeString(wf1.getQbeString());
				}
			} else {
				if (!wf1.isNull()) {
					wf2.setQbeString(wf1.getValue().toString());
				}
			}
		} else if (this.lastChild.getName().equals(
				VRLISTA_LISTA_NAME)) {
			// Ako je Vrsta liste probaj postaviti sifVU...
			
			WrapperField wf1   = this.rezultatRazredForm.getFormField("F.sifVU").getWrapperField();
			// Same rule as the centre branch above: typed query text in query mode, the stored
			// value otherwise, and nothing when either is empty.
			WrapperField wf2 = childForm.getFormField("F.sifVU").getWrapperField();
			if (this.rezultatRazredForm.getFsa().getState() == FSA.QUERY_STARTED) {
				if (wf1.getQbeString().length() > 0) {
					wf2.setQbeString(wf1.getQbeString());
				}
			} else {
				if (!wf1.isNull()) {
					wf2.setQbeString(wf1.getValue().toString());
				}
			}
		}
		// za copy elemenata strukture na manje roka
		else if (this.lastChild.getName().equals(
				SMJERCOPY_LISTA_NAME)) {
			((GridForm) childForm).getTablePanel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			// Stores the current row's prijava number, year, study and rok as quoted formatted
			// strings under R_ keys. SmjerRazredCopyListaFrame is expected to read them, and they
			// are written before the query below runs.
			UserPropertyManager.setUserProperty("R_RBRPRIJAVA",
						this.rezultatRazredForm.getFormField("F.rbrPrijava").getWrapperField().getQuotedFormatted());
			UserPropertyManager.setUserProperty("R_AKGODINA",
					this.rezultatRazredForm.getFormField("F.akGodina").getWrapperField().getQuotedFormatted());
			UserPropertyManager.setUserProperty("R_SIFSMJER",
					this.rezultatRazredForm.getFormField("F.sifSmjer").getWrapperField().getQuotedFormatted());
			UserPropertyManager.setUserProperty("R_RBRROK",
					this.rezultatRazredForm.getFormField("F.rbrRok").getWrapperField().getQuotedFormatted());
			
			// setting the reference to the refresh 
			((SmjerRazredCopyListaFrame) this.lastChild).setReferenca(this);		
			
			// Unlike the centre branch, the form state is not checked here: only a non-null sifVU
			// value is copied into the child's QBE text.
			FormField ff1 = this.rezultatRazredForm
					.getFormField("F.sifVU");
			WrapperField wf1 = ff1.getWrapperField();
			FormField ff2 = childForm
				.getFormField("F.sifVU");
			WrapperField wf2 = ff2.getWrapperField();
			if (!wf1.isNull()) {
				wf2.setQbeString(wf1.getValue().toString());
			}
			
			// Filtered list of SmjeroviRazred 
			// 1. Filter by sifVU
			// 2. Filter by ak Godinu 
			// 3. Filter by smjer kandidata  
			// 4. rbrElUstNastUpis == 1
			FormField ff3 = this.rezultatRazredForm.getFormField("F.akGodina");
			// Both values go into the SQL text as quoted formatted strings, so a null year or
			// study makes the condition depend on how the wrapper formats null.
			WrapperField wf3 = ff3.getWrapperField(); // akGodina saljemo

			FormField ff4 = this.rezultatRazredForm.getFormField("F.sifSmjer");
			WrapperField wf4 = ff4.getWrapperField(); // sif Smjera koji nas ne zanima saljemo
			
			// (smjer.SifVU = rezultatRazredForm.sifVU) ureduje wrapper sam 
			// ali ne moze to tu u predefined where part 
			String uvjet = " EXISTS (SELECT * FROM nasProgSmjer "
				+ "WHERE nasProgSmjer.akGodina = "
				+ wf3.getQuotedFormatted()
				+ " AND nasProgSmjer.rbrElUstNastUpis = 1 "
				+ "AND nasProgSmjer.sifVU = smjer.sifVU "
				+ " AND nasProgSmjer.sifSmjer = smjer.sifSmjer )"
				+ " AND smjer.sifSmjer != " + wf4.getQuotedFormatted(); // sif Smjera koji nas ne zanima
			// A study qualifies when a nasProgSmjer row for the form's year has rbrElUstNastUpis 1
			// for that study, and it is not the form's own sifSmjer. sifVU matching is left to the
			// child's QBE text set above.
			childForm.getWrapper().getQBEManager().setPredefinedWherePart(uvjet);
			// Runs the child's query at once, so the list opens already filled and needs no user
			// query.
			childForm.confirmQuery(true);
		}
		
	}
	
	@Override
	protected boolean isOpeningModal(Object[] values) {
		// Only the copy list opens modally, which keeps this frame waiting while a row is chosen
		// in it.
		if (values[0] == SMJERCOPY_LISTA_NAME) {
			return true;
		} else {
			return super.isOpeningModal(values);
		}
	}
	
	/**
	 * Deletes through one transaction: confirm, begin work, copy keys in a background job, check,
	 * then commit or roll back in the dialog callbacks. The whole action works on the rows fetched
	 * in the form, not on the rows on screen.
	 */
	public void obrisiSveDohvacene() {
		// The form's cursor is shared with the job, which moves it row by row; final lets the
		// inner class capture it.
		final DbCursor dbc = rezultatRazredForm.getDbCursor();
		// Counted once, before the prompt; the prompt, loop bound, label and progress maximum all
		// use this number. With 0 rows the loop inserts nothing, but the checking procedure still
		// runs.
		int countLines = dbc.getRowCount();
		// Declining the prompt returns before any transaction starts, so nothing needs rolling
		// back.
		if ( !MessageDialog.askConfirm(
				this,
				"Broj zapisa koje želite obrisati: " + countLines + "\nJeste li sigurni da želite izbrisati sve dohvaćene zapise?",
				"Potvrda brisanja")
		)
			return;

		// The transaction begins before the job, so the temp table and every change made by the
		// procedure sit inside work that only messageOK commits and the other callbacks roll back.
		try {
			TransactionManager.getInstance().beginWork(
					DbManager.getDefaultConnection(), "OBRISI_REZ_RAZR");
		} catch (SQLException e) {
			MessageDialog.error(GUIApplicationContext.getDefaultFrame(), DbManager.interpret(e));
			return;
		}
		

		// The job reports back only through dialog results: 0 for success, -1 for error, -99 for
		// stop. It sets result objects for the error callback to use.
		LongJobThread job = new LongJobThread() {
			
			// Returns true only when the checking procedure returns no rows. On false it has
			// already set result -1 and a result object, either a message, the report or the
			// exception.
			private boolean generiranjeReporta(){
				
				// These stay 0 when the select returns no row, so the report title then shows 0/0.
				// and 0. rok.
				short p_akGodina1 = 0;
				short p_akGodina2 = 0;
				short p_rbrRok    = 0;
				
				try {
					// Each SmallintField receives one selected column: year, year plus one, and
					// rok.
					WrapperField[] wfs = {
								new SmallintField(),
								new SmallintField(),
								new SmallintField()
								}; 
						// Reads the distinct year and rok among this institution's temp rows. An
						// akGodina of 10 with rbrRok 2 gives the title "10/11. i 2. rok".
						if ( DbStatement.executeSelectIntoAndRelease("SELECT UNIQUE akGodina, akGodina + 1, rbrRok "
								+ "FROM tempRezultatRazredDel "
								+ "WHERE sifVU = " + Globals.temUstanova.sifOrgJed.getQuotedFormatted() + " "
								+ " AND akGodina IS NOT NULL "
								+ " AND rbrRok IS NOT NULL",
								wfs) ) {
							
							p_akGodina1 = wfs[0].getShortValue();
							p_akGodina2 = wfs[1].getShortValue();
							p_rbrRok    = wfs[2].getShortValue();
						}
					
					
				} catch (SQLException e) {
					// Any SQL failure of this select stops the check before the procedure runs,
					// with the fixed message saying that data from several classification
					// procedures cannot be deleted together.
					dialog.setResult(-1);
					dialog.setResultObject("Nije moguće obrisati podatke s više razredbenih postupaka!");
					return false;
				} 

				// Only the institution code is passed; the procedure gets the selected keys only
				// through tempRezultatRazredDel, which run() must fill first.
				String stmt = " EXECUTE PROCEDURE chkRezultatRazredDel ("
					+ Globals.temUstanova.sifOrgJed.getQuotedFormatted()
					+ ")";
				// otvori kursor nad rezultatima provjere
				SmallintField rbrZapis = new SmallintField();
				// Each result row fills these two fields, a record number and an error text, in
				// that order.
				CharField tekstPogreske = new CharField();
				WrapperField[] wfields = {
					rbrZapis,
					tekstPogreske
				};
				
				// The report is built even when no errors come back, but only handed to the dialog
				// when at least one row was fetched.
				UcitajRazredReport ucitajRazredReport = new UcitajRazredReport(
						"Popis pogrešaka prilikom brisanja podataka o rezultatima razredbenog postupka za akademsku godinu " +
						p_akGodina1 + "/" + p_akGodina2 + ". i " + p_rbrRok + ". rok");

				DbCursor cursor = new DbCursor();
				boolean imaNeispravnih = false;
				try {
					// Every fetched row is written to the report and marks the run as failed; one
					// error row is enough to block the commit.
					cursor.openAndRelease(stmt, wfields);
					while (cursor.fetchNext()) {
						ucitajRazredReport.outputToReport(rbrZapis, tekstPogreske);
						imaNeispravnih = true;
					}
					
					ucitajRazredReport.finishReport();

					// The report becomes the result object, which messageError recognises and
					// previews instead of showing a generic error.
					if (imaNeispravnih) {
						dialog.setResult(-1);
						dialog.setResultObject(ucitajRazredReport);
					}
				} catch (SQLException e) {
					dialog.setResult(-1);
					dialog.setResultObject(e);
					return false;
				}
				if (imaNeispravnih)
					return false;
				else
					return true;
			}
			
			
			// Runs on the job thread. Every outcome, normal, stopped or SQL failure, falls through
			// to super.run() at the end.
			@Override
			public void run() {
				// Progress is reset here and advanced once per inserted row, against the maximum
				// set to countLines before the start.
				dialog.resetProgress();
				int k = -1;
				try {
					// Drops any temp table left from an earlier run in this session, so the CREATE
					// below does not collide; a failure because it does not exist is ignored.
					try {
						DbStatement.executeUpdateAndRelease("DROP TABLE tempRezultatRazredDel");
					} catch (SQLException e1) {}

					// Holds only the five key columns the procedure needs. WITH NO LOG keeps the
					// table out of the transaction log, though it is still created inside the open
					// work.
					String stmt = " CREATE TEMP TABLE tempRezultatRazredDel ("
						+ "  sifVU INTEGER,"
						+ " akGodina SMALLINT,"
						+ " rbrRok SMALLINT,"
						+ " sifSmjer SMALLINT,"
						+ " rbrPrijava INTEGER)"
						+ " WITH NO LOG";
					DbStatement.executeUpdateAndRelease(stmt);

					// Prepared once and executed per row, with five placeholders in the table's
					// column order.
					DbPreparedStatement prep = new DbPreparedStatement(); 
					prep.prepareStatement("INSERT INTO tempRezultatRazredDel VALUES(?, ?, ?, ?, ?)");
					// Rows are 1-based for fetchAbsolute. Checking isStopped() on each pass lets a
					// stop end the copy between rows.
					for (k = 1; (k <= countLines) && !isStopped(); k++) {
						// Moves the form's cursor; the values are then read back through the form
						// fields, which this loop takes to hold the row just fetched.
						dbc.fetchAbsolute(k);

						// Positions 1 to 5 must match the CREATE TABLE order: sifVU, akGodina,
						// rbrRok, sifSmjer, rbrPrijava.
						prep.setValueFromWrapperField(1, rezultatRazredForm.getFormField("F.sifVU").getWrapperField());
						prep.setValueFromWrapperField(2, rezultatRazredForm.getFormField("F.akGodina").getWrapperField());
						prep.setValueFromWrapperField(3, rezultatRazredForm.getFormField("F.rbrRok").getWrapperField());
						prep.setValueFromWrapperField(4, rezultatRazredForm.getFormField("F.sifSmjer").getWrapperField());
						prep.setValueFromWrapperField(5, rezultatRazredForm.getFormField("F.rbrPrijava").getWrapperField());
						prep.executeUpdate();
						dialog.updateProgress();
					}

					// A stop skips the check entirely; -99 leads to messageStopped, which rolls
					// back the inserted rows.
					if (isStopped()) {
						dialog.setResult(-99);
					} else {

						// Both branches close the progress; on failure the -1 set here keeps
						// whatever result object generiranjeReporta stored.
						if (generiranjeReporta()){ 
							dialog.finishProgress();
							dialog.setResult(0);
						}
						else{
							dialog.finishProgress();
							dialog.setResult(-1);
						}
					}
				} catch (SQLException e1) {
					// Failure while building or filling the temp table passes the SQLException
					// itself to the error dialog.
					dialog.setResult(-1);
					dialog.setResultObject(e1);
				}

				super.run();
			}
		};

		// Shows the same row count the user confirmed, inside a 12-pixel empty border.
		JLabel countLabel = new JLabel("Broj prijava: " + countLines);
		countLabel.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));

		// The callbacks below finish the transaction begun before the job: messageOK commits,
		// while messageError and messageStopped roll back.
		LongJobDialog d = new LongJobDialog(GUIApplicationContext.getDefaultFrame(),
				GUIApplicationContext.getDefaultFrame(),
				"Brisanje dohvaćenih zapisa",
				countLabel, 2) {
			@Override
			public void messageOK() {
				try {
					TransactionManager.getInstance().commitWork(
							DbManager.getDefaultConnection());
					// After the commit, starting and then cancelling a query leaves the form
					// without the rows just processed.
					rezultatRazredForm.initQuery(false);
					rezultatRazredForm.cancelQuery(false);
				} catch (SQLException e) {
					MessageDialog.error(GUIApplicationContext.getDefaultFrame(), DbManager.interpret(e));
				}

				super.messageOK();
			}

			// Called for a -1 result. The report case shows a fixed message and previews the
			// errors; other results go to the default handling. Both paths then roll back.
			@Override
			public void messageError() {
				Object o = getResultObject();

				if ( o instanceof UcitajRazredReport ) {

					String poruka = "Brisanje rezultata razredbenog postupka nije uspješno obavljeno.\n"
						+ "U izvješću su prikazane pogreške prilikom brisanja.";
					MessageDialog.error(
							GUIApplicationContext.getDefaultFrame(),
							poruka);

					((UcitajRazredReport)o).preview();
				} else {
					super.messageError();
				}

				// Rollback runs after the message and preview, so the user sees the errors before
				// the work is undone.
				try {
					TransactionManager.getInstance().rollbackWork(
							DbManager.getDefaultConnection());
				} catch (SQLException e) {
					MessageDialog.error(GUIApplicationContext.getDefaultFrame(), DbManager.interpret(e));
				}
			}

			// Rolls back first, then lets the superclass handle the stop.
			@Override
			public void messageStopped() {
				// A failed rollback is only shown to the user; it does not stop the superclass
				// stop handling that follows.
				try {
					TransactionManager.getInstance().rollbackWork(
							DbManager.getDefaultConnection());
				} catch (SQLException e) {
					MessageDialog.error(GUIApplicationContext.getDefaultFrame(), DbManager.interpret(e));
				}

				super.messageStopped();
			}
		};

		// The job must be set and the maximum sized before startJob, because run() starts updating
		// progress at once.
		d.setJob(job);
		d.setMaxCount(countLines);

		// Starts the background job and returns. Commit or rollback happens later in the dialog
		// callbacks, not in this method.
		d.startJob();
	}
}
