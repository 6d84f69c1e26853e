/*
 * Builds a master-detail window, with PonudaIzbGrupaForm on top of a split and
 * IzbPredAkGodinaListaForm below. The detail list is joined to the master in two ways: a
 * multi-form query path, and a master-detail binding on sifIzbGrupa and sifNasProgSmjer. Lookups
 * are bound on the master form for the IZBGRUPAAKGODINA target as both a free and a grid lookup,
 * for the NADPONUDAIZBGRUPA target likewise, and for VRPRAVILOIZBPRED as a free lookup. init
 * creates and registers both forms before the split, the query connection and the bindings refer
 * to them.
 */
package isvu.app.standalone.gui.frame.nasprog;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;

import isvu.app.standalone.gui.form.nasprog.IzbPredAkGodinaListaForm;
import isvu.app.standalone.gui.form.nasprog.PonudaIzbGrupaForm;

/**
 * Glavni prozor za rad s Ponuda izbornih grupa
 * 
 * Sadrži master i detail formu 
 *
 */
public class PonudaIzbGrupaMDFrame extends ClassicFormFrame {


	/**
	 * Each lookup target gets a name, a title, a menu text and a fully qualified frame class;
	 * bindLookup takes them in the order menu, name, title, class.
	 */
	public static final String  NASPROGSMJER_LISTA_NAME="nasProgSmjer_lista";
	public static final String NASPROGSMJER_LISTA_TITLE="Lista-Ponuda izbornih predmeta u nastavnom programu";
	public static final String NASPROGSMJER_LISTA_CLASS="isvu.app.standalone.gui.frame.basic.NasProgSmjerListaFrame";
	public static final String  ORGJED_LISTA_NAME="orgJed_lista";
	public static final String  ORGJED_LISTA_TITLE="Lista-Visoko učilište";
	public static final String ORGJED_LISTA_MENU="Lista-Visoko učilište";
	public static final String ORGJED_LISTA_CLASS="isvu.app.standalone.gui.frame.basic.UserVUListaFrame";
	public static final String SMJER_NAME="smjer";
	public static final String SMJER_TITLE="Element strukture studija";
	public static final String  SMJER_MENU="Element strukture studija";
	public static final String  SMJER_CLASS="isvu.app.standalone.gui.frame.basic.SmjerFrame";
	public static final String SMJER_LISTA_NAME="smjer_lista";
	public static final String  SMJER_LISTA_TITLE="Lista-Element strukture studija";
	public static final String  SMJER_LISTA_MENU="Lista-Element strukture studija";
	public static final String  SMJER_LISTA_CLASS="isvu.app.standalone.gui.frame.basic.SmjerListaFrame";
	public static final String  IZVPRED_NAME="izvPred";
	public static final String IZVPRED_TITLE="Izvedba predmeta";
	public static final String  IZVPRED_MENU="Izvedba predmeta";
	public static final String  IZVPRED_CLASS="isvu.app.standalone.gui.frame.nasprog.PredMLFrame";
	public static final String KOMPIZVPRED_LISTA_NAME="kompIzvPred_lista";
	public static final String KOMPIZVPRED_LISTA_TITLE="Lista-Komponenta izvedbe predmeta";
	public static final String  KOMPIZVPRED_LISTA_MENU="Lista-Komponenta izvedbe predmeta";
	public static final String  KOMPIZVPRED_LISTA_CLASS="isvu.app.standalone.gui.frame.basic.KompIzvPredListaFrame";
	public static final String IZBGRUPAAKGODINA_NAME="izbGrupa";
	public static final String  IZBGRUPAAKGODINA_TITLE="Grupa izbornih predmeta u akademskoj godini";
	public static final String  IZBGRUPAAKGODINA_MENU="Grupa izbornih predmeta u akademskoj godini";
	public static final String  IZBGRUPAAKGODINA_CLASS="isvu.app.standalone.gui.frame.basic.IzbGrupaAkGodinaFrame";
	public static final String IZBGRUPAAKGODINA_LISTA_NAME="izbGrupa_lista";
	public static final String  IZBGRUPAAKGODINA_LISTA_TITLE="Lista grupa izbornih predmeta u akademskoj godini";
	public static final String  IZBGRUPAAKGODINA_LISTA_MENU="Lista grupa izbornih predmeta u akademskoj godini";
	public static final String  IZBGRUPAAKGODINA_LISTA_CLASS="isvu.app.standalone.gui.frame.basic.IzbGrupaAkGodinaListaFrame";
	public static final String NADPONUDAIZBGRUPA_NAME="nadPonudaIzbGrupa";
	public static final String  NADPONUDAIZBGRUPA_TITLE="Nadređena izborna grupa";
	public static final String NADPONUDAIZBGRUPA_MENU="Nadređena izborna grupa";
	public static final String NADPONUDAIZBGRUPA_CLASS="isvu.app.standalone.gui.frame.basic.PonudaIzbGrupaFrame";
	public static final String NADPONUDAIZBGRUPA_LISTA_NAME="nadPonudaIzbGrupa_lista";
	public static final String NADPONUDAIZBGRUPA_LISTA_TITLE="Lista-Nadređena izborna grupa";
	public static final String NADPONUDAIZBGRUPA_LISTA_MENU="Lista-Nadređena izborna grupa";
	public static final String NADPONUDAIZBGRUPA_LISTA_CLASS="isvu.app.standalone.gui.frame.basic.PonudaIzbGrupaListaFrame";
	public static final String VRPRAVILOIZBPRED_NAME="vrPraviloIzbPred";
	public static final String VRPRAVILOIZBPRED_TITLE="Vrsta pravila za upis izbornih predmeta";
	public static final String VRPRAVILOIZBPRED_MENU="Vrsta pravila za upis izbornih predmeta";
	public static final String VRPRAVILOIZBPRED_CLASS="isvu.app.standalone.gui.frame.basic.VrPraviloIzbPredFrame";

	/**
	 * Master form: the top of the split, the source of the multi-form query and the holder of
	 * every lookup bound in init.
	 */
	protected PonudaIzbGrupaForm ponudaIzbGrupaForm;
	/**
	 * Detail list at the bottom of the split; its caption is passed as the second constructor
	 * argument.
	 */
	protected IzbPredAkGodinaListaForm izbGrupaPredForm;

    public PonudaIzbGrupaMDFrame() {
        super();
     setHelpIDString("ID_predmeti_u_semestru_za_smjer");
    }

    protected void init() {
    	ponudaIzbGrupaForm=new PonudaIzbGrupaForm(this);
    	izbGrupaPredForm=new IzbPredAkGodinaListaForm(this,"Izborni predmeti u akademskoj godini");
    	
    	addForm(ponudaIzbGrupaForm);
    	addForm(izbGrupaPredForm);
    	
    	// The split is the only component added to the frame, with master and detail placed top
    	// and bottom.
    	SplitFrameContainer sp2=new SplitFrameContainer();
    	
    	sp2.addTopFrameComponent(ponudaIzbGrupaForm);
    	sp2.addBottomFrameComponent(izbGrupaPredForm);
    	
    	addFrameComponent(sp2);
    	
    	// The detail is switched to multi-form querying before the master connects to it. This
    	// connection names only a path string rather than field arrays.
    	izbGrupaPredForm.setMultiFormQueryEnabled(true);
    	ponudaIzbGrupaForm.addMultiformQbeConnection(izbGrupaPredForm, "/izbPredAkGodina/ponudaIzbGrupa");
    	
    	// One array names the linking fields on both sides, sifIzbGrupa then sifNasProgSmjer, so
    	// the detail is tied to the master's group and sifNasProgSmjer together.
    	Object[] bf2=new Object[]{"F.sifIzbGrupa","F.sifNasProgSmjer"};
    	bindMDForms(ponudaIzbGrupaForm, izbGrupaPredForm, bf2, bf2);
    	
    	
    	// Each lookup takes a form-side list (Fk) and a target-side list (Pk). For most targets
    	// here the two hold the same fields, while the org-unit pair differs in field name.
    	Object[] bfFkOrgJed=new Object[]{"F.sifVU"};
    	Object[] bfPkOrgJed=new Object[]{"F.sifOrgJed"};
    	Object[] bfFkSmjer=new Object[]{"F.sifVU","F.sifSmjer"};
    	Object[] bfPkSmjer=new Object[]{"F.sifVU","F.sifSmjer"};
    	Object[] bfIzvPred=new Object[]{"F.sifPred","F.rbrIzvedba"};
    	Object[] bfFkKompIzvPred=new Object[]{"F.rbrIzvedba","F.sifPred","F.rbrKompIzvPred"};
    	Object[] bfPkKompIzvPred=new Object[]{"F.rbrIzvedba","F.sifPred","F.rbrKompIzvPred"};
    	Object[] bfFkSensitiveKompIzvPred=new Object[]{"F.rbrKompIzvPred"};
    	Object[] bfFkIzbGrupa=new Object[]{"F.sifIzbGrupa"};
    	Object[] bfPkIzbGrupa=new Object[]{"F.sifIzbGrupa"};
    	// These two lists differ: the form's sifNadIzbGrupa stands where the target has
    	// sifIzbGrupa, and sifNasProgSmjer comes first in both. Example: a form row with
    	// sifNasProgSmjer 12 and sifNadIzbGrupa 4 lines up with target values sifNasProgSmjer 12
    	// and sifIzbGrupa 4.
    	Object[] bfFkNadPonudaIzbGrupa=new Object[]{"F.sifNasProgSmjer","F.sifNadIzbGrupa"};
    	Object[] bfPkNadPonudaIzbGrupa=new Object[]{"F.sifNasProgSmjer","F.sifIzbGrupa"};
    	Object[] bfFkVrPraviloIzbPred=new Object[]{"F.sifVrPravilo"};
    	Object[] bfPkVrPraviloIzbPred=new Object[]{"F.sifVrPravilo"};
    	
        // The free and grid lookups for the group share one sifIzbGrupa field pair.
        bindLookup("Lookup free",IZBGRUPAAKGODINA_MENU,IZBGRUPAAKGODINA_NAME,IZBGRUPAAKGODINA_TITLE,IZBGRUPAAKGODINA_CLASS,ponudaIzbGrupaForm,bfFkIzbGrupa,bfPkIzbGrupa);
        bindLookup("Lookup grid",IZBGRUPAAKGODINA_LISTA_MENU,IZBGRUPAAKGODINA_LISTA_NAME,IZBGRUPAAKGODINA_LISTA_TITLE,IZBGRUPAAKGODINA_LISTA_CLASS,ponudaIzbGrupaForm,bfFkIzbGrupa,bfPkIzbGrupa);
        // Both parent-group lookups use the two-field pair built above.
        bindLookup("Lookup free",NADPONUDAIZBGRUPA_MENU,NADPONUDAIZBGRUPA_NAME,NADPONUDAIZBGRUPA_TITLE,NADPONUDAIZBGRUPA_CLASS,ponudaIzbGrupaForm,bfFkNadPonudaIzbGrupa,bfPkNadPonudaIzbGrupa);
        bindLookup("Lookup grid",NADPONUDAIZBGRUPA_LISTA_MENU,NADPONUDAIZBGRUPA_LISTA_NAME,NADPONUDAIZBGRUPA_LISTA_TITLE,NADPONUDAIZBGRUPA_LISTA_CLASS,ponudaIzbGrupaForm,bfFkNadPonudaIzbGrupa,bfPkNadPonudaIzbGrupa);
        // The rule-type lookup is bound only as a free lookup, on sifVrPravilo.
        bindLookup("Lookup free",VRPRAVILOIZBPRED_MENU,VRPRAVILOIZBPRED_NAME,VRPRAVILOIZBPRED_TITLE,VRPRAVILOIZBPRED_CLASS,ponudaIzbGrupaForm,bfFkVrPraviloIzbPred,bfPkVrPraviloIzbPred);
    }

}
