/*
 * Sets up an editing frame with praviloRaspForm as the master and four dependent forms, and offers
 * one custom action that writes out the selected rule as prose. init creates and registers the
 * forms, nests them in split containers, links the detail forms to the master's key fields and
 * attaches the lookup and list frames. customizeOpening pre-filters a lookup frame as it opens,
 * using values from the master and from ogranPredListaForm. opisPravila reads the current rows of
 * the three list forms and queries ogranTermin directly to build the text that executeCustomAction
 * shows.
 */
package isvu.app.standalone.gui.frame.raspored;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ControlButton;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.TimestampField;
import hr.fer.zpm.db.wrapper.WrapperField;
import hr.fer.zpm.app.standalone.gui.form.ScreenForm;

import isvu.app.standalone.gui.form.basic.OgranDvoranaListaForm;
import isvu.app.standalone.gui.form.basic.OgranOsobaListaForm;
import isvu.app.standalone.gui.form.basic.OgranPredListaForm;
import isvu.app.standalone.gui.form.raspored.PraviloRaspForm;
import isvu.app.standalone.gui.raspored.TjedniRasporedForm;

import java.sql.SQLException;

import javax.swing.JComponent;

public class OgranRaspMDFrame extends ClassicFormFrame {

	/**
	 * Name, title, menu and class-name strings, passed to bindList and bindLookup in init. The
	 * _NAME values are also compared with lastChild.getName() in customizeOpening, so a renamed
	 * constant changes both places at once.
	 */
	public static final String PRAVILORASP_LISTA_NAME  = "praviloRasp_lista";
	public static final String PRAVILORASP_LISTA_TITLE = "Lista - Opis pravila i ograni\u010denja pri izradi satnice";	
	public static final String PRAVILORASP_LISTA_CLASS = "isvu.app.standalone.gui.frame.raspored.PraviloRaspListaFrame";
	
	
	public static final String USERVU_LISTA_NAME  = "userVU_lista";
	public static final String USERVU_LISTA_TITLE = "Lista-Visoko u\u010dili\u0161te";	
	public static final String USERVU_LISTA_MENU  = "Lista-Visoko u\u010dili\u0161te";	
	public static final String USERVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";
	
	public static final String RBRELUSTNAST_LISTA_NAME  = "nazRbrElUstNast_lista";
	public static final String RBRELUSTNAST_LISTA_TITLE = "Lista-semestri u ak.godini";	
	public static final String RBRELUSTNAST_LISTA_MENU  = "Lista-semestri u ak.godini";	
	public static final String RBRELUSTNAST_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.RbrElUstNastListaFrame";
	
	public static final String KIPAKGOD_LISTA_NAME  = "kompIzvPredAkGod_lista";
	public static final String KIPAKGOD_LISTA_TITLE = "Lista-komponte predmeta u akademskoj godini";	
	public static final String KIPAKGOD_LISTA_MENU  = "Lista-komponte predmeta u akademskoj godini";	
	public static final String KIPAKGOD_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.KompIzvPredAkGodListaFrame";

	public static final String VRNASTVU_LISTA_NAME  = "vrNastVU_lista";
	public static final String VRNASTVU_LISTA_TITLE = "Lista-Vrsta nastave na visokom u\u010dili\u0161tu";	
	public static final String VRNASTVU_LISTA_MENU  = "Lista-Vrsta nastave na visokom u\u010dili\u0161tu";	
	public static final String VRNASTVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrNastVUListaFrame";

	
	public static final String VOSOBAUSTPUB_NAME = "vOsobaUstPub";
	public static final String VOSOBAUSTPUB_TITLE = "Osoba zaposlena u ustanovi";
	public static final String VOSOBAUSTPUB_MENU = "Osoba";
	public static final String VOSOBAUSTPUB_CLASS = "isvu.app.standalone.gui.frame.basic.VOsobaUstPubFrame";

	public static final String VOSOBAUSTPUB_LISTA_NAME  = "vOsobaUstPub_lista";
	public static final String VOSOBAUSTPUB_LISTA_TITLE = "Lista osoba zaposlenih u ustanovi";	
	public static final String VOSOBAUSTPUB_LISTA_MENU  = "Lista osoba";	
	public static final String VOSOBAUSTPUB_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VOsobaUstPubListaFrame";

	public static final String DVORANA_NAME = "dvorana";
	public static final String DVORANA_TITLE = "Dvorana";
	public static final String DVORANA_MENU = "Dvorana";
	public static final String DVORANA_CLASS = "isvu.app.standalone.gui.frame.basic.DvoranaFrame";

	public static final String DVORANA_LISTA_NAME  = "dvorana_lista";
	public static final String DVORANA_LISTA_TITLE = "Lista-Dvorana";	
	public static final String DVORANA_LISTA_MENU  = "Lista-Dvorana";	
	public static final String DVORANA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.DvoranaListaFrame";
	
	
	/**
	 * Created in init and kept in fields because customizeOpening, opisPravila and the action
	 * checks read their fields and rows later.
	 */
	protected PraviloRaspForm praviloRaspForm;
	protected OgranPredListaForm ogranPredListaForm;
	protected OgranOsobaListaForm ogranOsobaListaForm;
	protected OgranDvoranaListaForm ogranDvoranaListaForm;
	
	protected TjedniRasporedForm tjedniRasporedForm;


	public OgranRaspMDFrame () {
		super();
		// Gives the frame its help ID, so help opened from this frame uses that entry.
		this.setHelpIDString("ID_pravilaOgranRasp");
	}
	
	/**
	 * The order matters: forms are created, then registered with addForm, then connected and laid
	 * out. Multi-form query is enabled on each list form before it is linked to the master's
	 * query.
	 */
	protected void init() {

		praviloRaspForm = new PraviloRaspForm(this);
		ogranPredListaForm = new OgranPredListaForm(this, "Ograni\u010denje za predmet");
		ogranOsobaListaForm = new OgranOsobaListaForm(this, "Ograni\u010denje za nastavnika");
		ogranDvoranaListaForm = new OgranDvoranaListaForm(this, "Ograni\u010denje za dvoranu");
		
		
		tjedniRasporedForm = new TjedniRasporedForm(this, "Ograni\u010denje za termin");
		
		addForm(praviloRaspForm); 
		addForm(ogranPredListaForm);
		addForm(ogranOsobaListaForm);
		addForm(ogranDvoranaListaForm);
		addForm(tjedniRasporedForm);
				
		ogranPredListaForm.setMultiFormQueryEnabled(true); 
		praviloRaspForm.addMultiformQbeConnection(ogranPredListaForm, "/ogranPred/praviloRasp");
		
		ogranOsobaListaForm.setMultiFormQueryEnabled(true);
		praviloRaspForm.addMultiformQbeConnection(ogranOsobaListaForm, "/ogranOsoba/praviloRasp");

		ogranDvoranaListaForm.setMultiFormQueryEnabled(true);
		praviloRaspForm.addMultiformQbeConnection(ogranDvoranaListaForm, "/ogranDvorana/praviloRasp");
		
	    	// Nesting result: praviloRaspForm sits above sp4. sp4 holds sp2 above
	    	// tjedniRasporedForm. sp2 holds ogranPredListaForm above sp3, and sp3 holds
	    	// ogranOsobaListaForm above ogranDvoranaListaForm.
	    	SplitFrameContainer sp1 = new SplitFrameContainer();                 
		SplitFrameContainer sp2 = new SplitFrameContainer(1);
		SplitFrameContainer sp3 = new SplitFrameContainer(1);
		SplitFrameContainer sp4 = new SplitFrameContainer();
		
		sp3.addTopFrameComponent(ogranOsobaListaForm);
		sp3.addBottomFrameComponent(ogranDvoranaListaForm);
		sp2.addTopFrameComponent(ogranPredListaForm);
		sp2.addBottomFrameComponent(sp3);
		sp4.addTopFrameComponent(sp2);
		sp4.addBottomFrameComponent(tjedniRasporedForm);	  
		sp1.addTopFrameComponent(praviloRaspForm);
		sp1.addBottomFrameComponent(sp4);
		
		addFrameComponent(sp1);
		
		/* master - detail relacija */

		Object[] bf1 = new Object[]{"F.sifPravilo", "F.akGodina", "F.rbrElUstNast"};  // detail : kljuc veze
		// Each detail passes the same array for both key arguments of bindMDForms.
		// ogranPredListaForm is keyed on three fields, ogranOsobaListaForm on two, and
		// ogranDvoranaListaForm only on F.sifPravilo.
		Object[] bf2 = new Object[]{"F.sifPravilo", "F.sifVU"};
		Object[] bf3 = new Object[]{"F.sifPravilo"};  // detail : kljuc veze
		
		bindMDForms(praviloRaspForm, ogranPredListaForm, bf1, bf1); 
		bindMDForms(praviloRaspForm, ogranOsobaListaForm, bf2, bf2);
		bindMDForms(praviloRaspForm, ogranDvoranaListaForm, bf3, bf3);
		
		// tjedniRasporedForm is not linked through bindMDForms. It is wired by hand with the
		// single key F.sifPravilo and listeners in both directions. finishAddFormListener is
		// called only after those registrations.
		tjedniRasporedForm.setRole(ScreenForm.ROLE_MD);
		tjedniRasporedForm.setBoundFields(praviloRaspForm, bf3);
		praviloRaspForm.addParentFormListener(tjedniRasporedForm);
		tjedniRasporedForm.addChildFormListener(praviloRaspForm);
		tjedniRasporedForm.setParentToRemove(praviloRaspForm); 
		tjedniRasporedForm.finishAddFormListener();
		
		
		/*-------------------   zavisni prikazi --------------------------*/
		
		Object[] bfFkOrgJed = new Object[]{"F.sifVU"};
		Object[] bfPkOrgJed = new Object[]{"F.sifOrgJed"};
		// Each Fk/Pk pair has equal length and lists its fields in the same order. For example
		// F.sifVU of the master matches F.sifOrgJed of the VU list, and F.rbrElUstNast matches
		// F.rbr.
		Object[] bfFkKIPAkGod = new Object[]{"F.sifPred", "F.rbrIzvedba", "F.rbrKompIzvPred"};
		Object[] bfPkKIPAkGod = new Object[]{"F.sifPred", "F.rbrIzvedba", "F.rbrKompIzvPred"};
		Object[] bfFKRbrElUstNast = new Object[]{"F.oznElUstNast", "F.rbrElUstNast"};   
		Object[] bfPKRbrElUstNast = new Object[]{"F.oznElUstNast", "F.rbr"};   
		Object[] bfFkVrNastVU = new Object[]{"F.oznVrNast"}; 
		Object[] bfPkVrNastVU = new Object[]{"F.oznVrNast"};
		Object[] bfFkVOsobaUstPub = new Object[]{"F.oznOsoba", "F.sifVU"};
		Object[] bfPkVOsobaUstPub = new Object[]{"F.oznOsoba", "F.sifUstanova"};
		Object[] bfFkDvorana = new Object[]{"F.sifDvorana"};
		Object[] bfPkDvorana = new Object[]{"F.sifDvorana"};
		
		// Lookups for the master's fields come first, then those for ogranPredListaForm,
		// ogranOsobaListaForm and ogranDvoranaListaForm. The person and hall lookups are each
		// attached twice, once as "Lookup free" and once as "Lookup grid", with the same key
		// arrays.
		bindLookup("Lookup grid", USERVU_LISTA_TITLE, USERVU_LISTA_NAME, USERVU_LISTA_MENU,
				 USERVU_LISTA_CLASS, praviloRaspForm,
				 bfFkOrgJed, bfPkOrgJed);	
	
		bindLookup("Lookup grid", RBRELUSTNAST_LISTA_TITLE, RBRELUSTNAST_LISTA_NAME, RBRELUSTNAST_LISTA_MENU, 
				 RBRELUSTNAST_LISTA_CLASS, praviloRaspForm, 
				 bfFKRbrElUstNast, bfPKRbrElUstNast);	

		bindLookup("Lookup grid", KIPAKGOD_LISTA_TITLE, KIPAKGOD_LISTA_NAME, KIPAKGOD_LISTA_MENU, 
				 KIPAKGOD_LISTA_CLASS, ogranPredListaForm, 
				 bfFkKIPAkGod, bfPkKIPAkGod);	 

		bindLookup("Lookup grid", VRNASTVU_LISTA_TITLE, VRNASTVU_LISTA_NAME, VRNASTVU_LISTA_MENU, VRNASTVU_LISTA_CLASS,
				 ogranPredListaForm, 
				 bfFkVrNastVU, bfPkVrNastVU);

		// lista osoba se u customizeOpening ograni\u010dava na osobe sa zvanjem (sifZvanje IS NOT NULL)
		bindLookup("Lookup free", VOSOBAUSTPUB_MENU, VOSOBAUSTPUB_NAME, VOSOBAUSTPUB_TITLE, VOSOBAUSTPUB_CLASS, 
				 ogranOsobaListaForm, 
				 bfFkVOsobaUstPub, bfPkVOsobaUstPub);

		bindLookup("Lookup grid", VOSOBAUSTPUB_LISTA_MENU, VOSOBAUSTPUB_LISTA_NAME, VOSOBAUSTPUB_LISTA_TITLE, VOSOBAUSTPUB_LISTA_CLASS,
				 ogranOsobaListaForm, 
				 bfFkVOsobaUstPub, bfPkVOsobaUstPub);
		
		bindLookup("Lookup free", DVORANA_TITLE, DVORANA_NAME, DVORANA_MENU, DVORANA_CLASS,
				 ogranDvoranaListaForm, 
				 bfFkDvorana, bfPkDvorana);
		
		bindLookup("Lookup grid", DVORANA_LISTA_TITLE, DVORANA_LISTA_NAME, DVORANA_LISTA_MENU, DVORANA_LISTA_CLASS,
				 ogranDvoranaListaForm, 
				 bfFkDvorana, bfPkDvorana);
		
		// Attaches the list frame for the master form itself, as opposed to the lookups above.
		bindList(PRAVILORASP_LISTA_NAME, PRAVILORASP_LISTA_TITLE, PRAVILORASP_LISTA_CLASS);   
		
	}


	/**
	 * Only the three list forms are refetched here. praviloRaspForm and tjedniRasporedForm are not
	 * touched.
	 */
	public void refetchAllForms() {
		ogranPredListaForm.refetch();
		ogranOsobaListaForm.refetch();
		ogranDvoranaListaForm.refetch();
	}
	

	/**
	 * GUI version 1 gets a toolbar button. Any other version gets a side-bar link with the same
	 * label. The label "Opis pravila" is the action string that isActionPermittedByFrame and
	 * executeCustomAction compare against.
	 */
	public void addCustomToolbarButtons() {
		if (GUIApplicationContext.getGuiVersion() == 1){ // 1=klasicna GUI verzija
			addCustomToolbarButton((new ControlButton("Opis pravila")));
			addToolbarGap();
		}else{
			addCustomSideBarTaskPane("Dodatni postupci", new JComponent[]{createLinkButtonForSideBar("Opis pravila")});
		}
	}
	
	/**
	 * The description is allowed only while praviloRaspForm's fsa reports both a data state and a
	 * stable state. Every other action is decided by the superclass.
	 */
	protected boolean isActionPermittedByFrame(String action) {
		if (action.equals("Opis pravila")){
			return praviloRaspForm.getFsa().isDataState() && 
				praviloRaspForm.getFsa().isStableState();
		}else{
			return super.isActionPermittedByFrame(action);
		}
	}
	
	/**
	 * Shows the output of opisPravila in an information dialog. If the database read fails, the
	 * dialog shows the placeholder text that opisPravila returns. Actions with other labels are
	 * ignored here.
	 */
	public void executeCustomAction(String action) {
		if (action.equals("Opis pravila")){
			String opis = opisPravila();
			MessageDialog.information(opis);
		}
	}
	
	/**
	 * Sastavlja tekstualni opis pravila i svih njegovih ograni\u010denja
	 * (predmeti, nastavnici, dvorane i termini).
	 */
	public String opisPravila() {
		
		// If both ogranPredListaForm and ogranOsobaListaForm are empty, the method returns the
		// "not properly set" text whatever the hall or termin rows hold. That text states that
		// either a subject or a teacher must be entered.
		if (ogranPredListaForm.getRowCount() == 0 && ogranOsobaListaForm.getRowCount() == 0) {// ništa nije zadano
			String niz = "Pravilo "  + praviloRaspForm.getFormField("F.sifPravilo").getWrapperField().getQuotedFormatted() +
					" za ograni\u010denje pri izradi satnice za "+ praviloRaspForm.getFormField("F.nazVU").getWrapperField().getFormatted() + 
					"\nu akademskoj godini "+
						praviloRaspForm.getFormField("F.akGodina").getWrapperField().getQuotedFormatted() +
						"./"+ praviloRaspForm.getFormField("F.akGodina2").getWrapperField().getQuotedFormatted() + 
						". za " + praviloRaspForm.getFormField("F.opisRbrSemestar").getWrapperField().getFormatted() + " semestar nije dobro zadano."; 
			niz += "\n\nUz pravilo se OBVEZNO treba unijeti ili predmet ili nastavnik koji izvodi nastavu.";
			return niz.toString();  
		} else {// nešto je zadano stoga pod uvjetima ograni\u010denja
			String niz = "Pravilo "  + praviloRaspForm.getFormField("F.sifPravilo").getWrapperField().getQuotedFormatted() +
					" odre\u0111uje ograni\u010denje pri izradi satnice za "+ praviloRaspForm.getFormField("F.nazVU").getWrapperField().getFormatted() + 
					"\nu akademskoj godini "+
						praviloRaspForm.getFormField("F.akGodina").getWrapperField().getQuotedFormatted() +
						"./"+ praviloRaspForm.getFormField("F.akGodina2").getWrapperField().getQuotedFormatted() + 
						". za " + praviloRaspForm.getFormField("F.opisRbrSemestar").getWrapperField().getFormatted() + " semestar"; 
			// Each row i adds an indented line built from F.nazVrNast, F.sifPred in parentheses,
			// F.nazPred, then F.rbrKompIzvPred and F.rbrIzvedba with ordinal dots. Two rows give
			// two such lines.
			String nizPred = " ";
			for(int i = 0; i < ogranPredListaForm.getRowCount() ; i++) {
				 nizPred += "\n   - " + ogranPredListaForm.getValue(ogranPredListaForm.getFormField("F.nazVrNast"), i) +
				                	" iz predmeta (" + ogranPredListaForm.getValue(ogranPredListaForm.getFormField("F.sifPred"), i)+") " +
				                    ogranPredListaForm.getValue(ogranPredListaForm.getFormField("F.nazPred"), i) +" " +
				                    ogranPredListaForm.getValue(ogranPredListaForm.getFormField("F.rbrKompIzvPred"), i) +
				                    ". komponenta  " +
				                    ogranPredListaForm.getValue(ogranPredListaForm.getFormField("F.rbrIzvedba"), i)+
				                    ". izvedba " ;
			}
			String nizOsoba = " ";
			for(int i = 0; i < ogranOsobaListaForm.getRowCount() ; i++) {
				nizOsoba += "\n   - " + ogranOsobaListaForm.getValue(ogranOsobaListaForm.getFormField("F.imeOsoba"), i) +
				                	" " + ogranOsobaListaForm.getValue(ogranOsobaListaForm.getFormField("F.prezOsoba"), i);
			}
			// With no subject rows, the phrase "za svu nastavu" takes the place of the list.
			if (ogranPredListaForm.getRowCount() > 0 ){
				niz += "\nza sljede\u0107u nastavu : " + nizPred + "\n";
			} else {
				niz += " za svu nastavu "; 
			}
			// The plural wording is picked only for more than one teacher row. For example, 2 rows
			// give "koju izvode nastavnici : " followed by two name lines. A single row gives the
			// singular. With 0 rows nothing is appended.
			String niz2 = " ";
			if (ogranOsobaListaForm.getRowCount() > 1) {
				niz2 = "koju izvode nastavnici : ";
			} else {
				niz2 = "koju izvodi nastavnik ";
			}
			if (ogranOsobaListaForm.getRowCount() > 0) {
				niz += niz2 +  nizOsoba+"\n";
			}
			
			String nizDvor = " ";
			for(int i = 0; i < ogranDvoranaListaForm.getRowCount() ; i++) {
				nizDvor += "\n   - " + ogranDvoranaListaForm.getValue(ogranDvoranaListaForm.getFormField("F.oznDvorana"), i);
			}
			
			// The hall sentence, including the word "isključivo", is written only when at least
			// one hall row exists. The singular or plural ending follows the same rule as the
			// teachers.
			if (ogranDvoranaListaForm.getRowCount() > 0 ){
				niz += "\nNastava se mo\u017ee odr\u017eavati isklju\u010divo ";
				if (ogranDvoranaListaForm.getRowCount() > 1) {
					niz += "u dvoranama : ";
				} else {
					niz += "u dvorani ";
				}
				niz += nizDvor + "\n";
			}
			
            /* 		   0=nedjelja,...              */          		
			String upit = "SELECT ogranTermin.rbrDan , getIntUSat (ogranTermin.vrijemeOd, praviloRasp.sifVU), getIntUSat (ogranTermin.vrijemeOd+ogranTermin.trajanje, praviloRasp.sifVU)" +
					" FROM ogranTermin, praviloRasp " + 
					" WHERE ogranTermin.sifPravilo = praviloRasp.sifPravilo" +
					" AND praviloRasp.sifPravilo = " + praviloRaspForm.getFormField("F.sifPravilo").getWrapperField().getQuotedFormatted() + 
					" ORDER BY 1, 2, 3";     
			// These three wrappers receive the query's three columns in order: day number, start,
			// and start plus trajanje. The rows are sorted by all three columns, so the output
			// lists times day by day in order.
			SmallintField rbrDan = new SmallintField();
			TimestampField satOd = new TimestampField();
			TimestampField satDo = new TimestampField();
			String nazivDana = ""; 
			WrapperField[] wfields = {rbrDan, satOd, satDo};
			DbCursor cursor = new DbCursor();
			int cntTermin = 0;
			String nizTermin = "";
			// The format is set before fetching, so getFormatted prints hours and minutes.
			satOd.setFormat("HH:mm");
			satDo.setFormat("HH:mm");
			try {
				// Each fetchNext fills rbrDan, satOd and satDo in place. The loop appends one line
				// per row and counts the rows in cntTermin.
				cursor.openAndRelease(upit, wfields);
				while (cursor.fetchNext()) {
					
					// Day numbers 0 to 6 map to the weekday phrase, with 0 as Sunday, as the
					// comment above the query says. Any other value prints "???" followed by the
					// raw number.
					switch(rbrDan.getIntValue()) {
				    	case 0: nazivDana = "nedjeljom"; break;
				    	case 1: nazivDana = "ponedjeljkom"; break;
						case 2: nazivDana = "utorkom"; break;
						case 3: nazivDana = "srijedom"; break;
						case 4: nazivDana = "\u010detvrtkom"; break;
						case 5: nazivDana = "petkom"; break;
						case 6: nazivDana = "subotom"; break;
						default : nazivDana = "??? "+ rbrDan.getFormatted();
				    }
					
					nizTermin += "\n   - "+nazivDana+ " od " + satOd.getFormatted() + " - " + satDo.getFormatted();
					cntTermin++;
				}	
			} catch (SQLException e) {
				                     
			// On a database error the message is shown, and the method returns a fixed placeholder
			// string instead of a description.
			MessageDialog.error (this, DbManager.interpret(e));  
			return "greska ??? ";                                 
							
			}
			
			
			// When there are neither termin rows nor hall rows, the text ends with an unrestricted
			// sentence and returns early.
			if (cntTermin == 0 && ogranDvoranaListaForm.getRowCount() == 0) {
				niz += "\nNastava se mo\u017ee odr\u017eavati bez ograni\u010denja. \n";
				return niz.toString();
			}
			
			if (cntTermin > 0 ){  // uneseno je vremensko ograni\u010denje
				// If hall rows exist, the "isključivo" sentence has already been opened, so the
				// termin list only follows a new line. Otherwise that sentence starts here. More
				// than one termin selects the plural form.
				if (ogranDvoranaListaForm.getRowCount() > 0) {
					niz += "\n";
				} else {
					niz += "\nNastava se mo\u017ee odr\u017eavati isklju\u010divo ";
				}
				if (cntTermin > 1) {
					niz += "u terminima : " + nizTermin;
				} else {
					niz += "u terminu " + nizTermin;
				}
			}
			niz += "\n";								
			
			return niz.toString();
						
		}
		
	}

	
	protected void customizeOpening(){
		// lastChild is the frame being opened, and its default form is cast to ClassicForm. Each
		// branch copies a master value into that form's query string only when the master value is
		// not null, so the list opens filtered by it.
		ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm();	
		
	    // The person list is filtered on F.sifUstanova using the master's F.sifVU. It also always
	    // gets a fixed where part requiring vOsobaUstPub.sifZvanje to be non-null.
	    if (lastChild.getName().equals(VOSOBAUSTPUB_LISTA_NAME) ) {  
			FormField ff1 = praviloRaspForm.getFormField("F.sifVU");  
			WrapperField wf1 = ff1.getWrapperField();
			FormField ff2 = childForm.getFormField("F.sifUstanova");
			WrapperField wf2 = ff2.getWrapperField();
			if (!wf1.isNull())wf2.setQbeString(wf1.getValue().toString());
			
			String dodatniUvjet = " vOsobaUstPub.sifZvanje IS NOT NULL ";
			childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
			
		} else if (lastChild.getName().equals(RBRELUSTNAST_LISTA_NAME)) {  
			FormField ff1 = praviloRaspForm.getFormField("F.oznElUstNast");
			WrapperField wf1 = ff1.getWrapperField();
			FormField ff2 = childForm.getFormField("F.oznElUstNast");
			WrapperField wf2 = ff2.getWrapperField();
			if (!wf1.isNull())wf2.setQbeString(wf1.getValue().toString());
			
		} else if (lastChild.getName().equals(KIPAKGOD_LISTA_NAME)) {  
			FormField ff1 = praviloRaspForm.getFormField("F.akGodina");
			WrapperField wf1 = ff1.getWrapperField();
			FormField ff2 = childForm.getFormField("F.akGodina");
			WrapperField wf2 = ff2.getWrapperField();
			if (!wf1.isNull())wf2.setQbeString(wf1.getValue().toString());
			FormField ff3 = praviloRaspForm.getFormField("F.rbrElUstNast");
			WrapperField wf3 = ff3.getWrapperField();
			FormField ff4 = childForm.getFormField("F.rbrElUstNast");
			WrapperField wf4 = ff4.getWrapperField();
			if (!wf3.isNull())wf4.setQbeString(wf3.getValue().toString());	
			FormField ff5 = praviloRaspForm.getFormField("F.sifVU");
			WrapperField wf5 = ff5.getWrapperField();
			FormField ff6 = childForm.getFormField("F.sifVUPred");
			WrapperField wf6 = ff6.getWrapperField();
			if (!wf5.isNull())wf6.setQbeString(wf5.getValue().toString());	
		} else if (lastChild.getName().equals(VRNASTVU_LISTA_NAME)) {
			WrapperField wf1 = praviloRaspForm.getFormField("F.sifVU").getWrapperField();
			WrapperField wf2 = childForm.getFormField("F.sifVU").getWrapperField();
			if (!wf1.isNull())wf2.setQbeString(wf1.getValue().toString());
			WrapperField wf_pred = ogranPredListaForm.getFormField("F.sifPred").getWrapperField();
			if (!wf_pred.isNull() && !wf1.isNull()){
				// samo vrste nastave koje predmet ima na odabranom visokom u\u010dili\u0161tu
				String dodatniUvjet = " EXISTS    (SELECT * FROM optPred       WHERE optPred.sifPred = "
						+ ogranPredListaForm.getFormField("F.sifPred").getWrapperField().getQuotedFormatted()
						+ "         AND optPred.sifVU = "
						+ praviloRaspForm.getFormField("F.sifVU").getWrapperField().getQuotedFormatted()
						+ "         AND optPred.sifVU = vrNastVU.sifVU          AND optPred.oznVrNast = vrNastVU.oznVrNast )";		
				childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
			}
		} else if (lastChild.getName().equals(DVORANA_LISTA_NAME)) {
		}
	}	
}
