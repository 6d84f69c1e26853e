/*
 * Builds a master–detail window for non-teaching reservations: a reservation form on top and,
 * split below it, a form of extra reservation data above a list of reservation dates. init creates
 * the three forms, registers them with the frame, links each detail to the master by the shared
 * field F.sifRezervacija, both for queries and as master–detail, and nests them in split
 * containers. It then attaches four lookups and a list to the master form. The Preview action
 * depends on the master's state, and preview hands the whole frame to the report previewer.
 */
package isvu.app.standalone.gui.frame.raspored;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;

import isvu.app.standalone.gui.form.basic.RezervacijaDatumListaForm;
import isvu.app.standalone.gui.form.basic.RezervacijaOstForm;
import isvu.app.standalone.gui.form.raspored.RezervacijaForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;

public class RezervacijaOstMDFrame extends ClassicFormFrame {

//-------- list definition  Lista - nenastavne rezervacije  

  public static final String GLAVA_LISTA_NAME="glava_lista";
  public static final String GLAVA_LISTA_TITLE="Lista - nenastavne rezervacije";
  public static final String GLAVA_LISTA_CLASS="isvu.app.standalone.gui.frame.basic.RezervacijaListaFrame";

//-------- lookup definition  Lista-Visoko učilište  

  public static final String USERVU_LISTA_NAME="userVU_lista";
  public static final String USERVU_LISTA_TITLE="Lista-Visoko učilište";
  public static final String USERVU_LISTA_MENU="Lista-Visoko učilište";
  public static final String USERVU_LISTA_CLASS="isvu.app.standalone.gui.frame.basic.UserVUListaFrame";

//-------- lookup definition  Vrsta rezervacija-lista  

  public static final String VRREZERVACIJA_LISTA_NAME="vrRezervacija_lista";
  public static final String VRREZERVACIJA_LISTA_TITLE="Vrsta rezervacija-lista";
  public static final String VRREZERVACIJA_LISTA_MENU="Vrsta rezervacija-lista";
  public static final String VRREZERVACIJA_LISTA_CLASS="isvu.app.standalone.gui.frame.basic.VrRezervacijaListaFrame";

//-------- lookup definition  Dvorana  

  public static final String DVORANA_NAME="dvorana";
  public static final String DVORANA_TITLE="Dvorana";
  public static final String DVORANA_MENU="Dvorana";
  public static final String DVORANA_CLASS="isvu.app.standalone.gui.frame.basic.DvoranaFrame";

//-------- lookup definition  Vlasnik rezervacije  

  public static final String VOSOBAUSTPUB_NAME="vOsobaUstPub";
  public static final String VOSOBAUSTPUB_TITLE="Vlasnik rezervacije";
  public static final String VOSOBAUSTPUB_MENU="Vlasnik rezervacije";
  public static final String VOSOBAUSTPUB_CLASS="isvu.app.standalone.gui.frame.basic.VOsobaUstPubFrame";

  protected RezervacijaForm   rezervacijaForm;
    
  protected RezervacijaOstForm   rezervacijaOstForm;
    
  protected RezervacijaDatumListaForm   rezervacijaDatumListaForm;
    
  public RezervacijaOstMDFrame() { setHelpIDString("ID_pregledNeNast"); }   

  protected void init() {

    
// The master is an anonymous subclass so that Preview is allowed only while the form is enabled
// and its state machine holds data. For example, in any state other than FSA.DATA, Preview is
// refused. Every other action falls through to the inherited rule.
rezervacijaForm = new RezervacijaForm(this) { 

    protected boolean isActionPermittedRoot(String action) {

        if (action.equals("Preview")) {
        
           return (!formFsa.isDisabled() && fsa.getState() == FSA.DATA);
        }
        return super.isActionPermittedRoot(action);
    }

};

rezervacijaOstForm = new RezervacijaOstForm(this);
rezervacijaDatumListaForm = new RezervacijaDatumListaForm(this);

    this.addForm(rezervacijaForm);
    this.addForm(rezervacijaOstForm);
    this.addForm(rezervacijaDatumListaForm);

// Each detail is enabled for multi-form query before it is connected to the master's query by
// example. The path it is connected under, /rezervacijaOst/rezervacija or
// /rezervacijaDatum/rezervacija, names that detail and its rezervacija link.
rezervacijaOstForm.setMultiFormQueryEnabled(true);
rezervacijaForm.addMultiformQbeConnection(rezervacijaOstForm, "/rezervacijaOst/rezervacija");

rezervacijaDatumListaForm.setMultiFormQueryEnabled(true);
rezervacijaForm.addMultiformQbeConnection(rezervacijaDatumListaForm, "/rezervacijaDatum/rezervacija");

// sp1 puts the master above sp2, and sp2 puts the extra-data form above the date list. sp2 is
// built with the argument 1 and sp1 without one. Only sp1 is added to the frame, and it carries
// sp2 inside it.
SplitFrameContainer sp1=new SplitFrameContainer();
SplitFrameContainer sp2=new SplitFrameContainer(1);
    sp2.addTopFrameComponent(rezervacijaOstForm);
    sp2.addBottomFrameComponent(rezervacijaDatumListaForm);

    sp1.addTopFrameComponent(rezervacijaForm);
    sp1.addBottomFrameComponent(sp2);
    this.addFrameComponent(sp1);

    // Both details are bound to the master by pairing its F.sifRezervacija with their own
    // F.sifRezervacija, so both use the same key.
    bindMDForms(rezervacijaForm, rezervacijaOstForm, new Object[]{"F.sifRezervacija"}, 
                  new Object[]{"F.sifRezervacija"});
    bindMDForms(rezervacijaForm, rezervacijaDatumListaForm, new Object[]{"F.sifRezervacija"}, 
                  new Object[]{"F.sifRezervacija"});

// ---------Lookups ----------------------------------------------

// ----------- Lookup Lista-Visoko učilište  ------------ 
 

     Object[] bfFkOrgJed = {"F.sifVU"};
     // The two arrays pair up by position: the master's F.sifVU is matched to F.sifOrgJed in the
     // institution list, so the field names on the two sides need not agree.
     Object[] bfPkOrgJed =  {"F.sifOrgJed"};
 
     bindLookup("Lookup grid", USERVU_LISTA_MENU, USERVU_LISTA_NAME, USERVU_LISTA_TITLE, USERVU_LISTA_CLASS, 
         
        rezervacijaForm, bfFkOrgJed, bfPkOrgJed); 
          
// ----------- Lookup Vrsta rezervacija-lista  ------------
 
     Object[] bfFkVrRezervacija = {"F.oznVrRezervacija"};
     Object[] bfPkVrRezervacija =  {"F.oznVrRezervacija"};
     bindLookup("Lookup grid", VRREZERVACIJA_LISTA_MENU, VRREZERVACIJA_LISTA_NAME, VRREZERVACIJA_LISTA_TITLE, VRREZERVACIJA_LISTA_CLASS, 
         
        rezervacijaForm, bfFkVrRezervacija, bfPkVrRezervacija); 
          
// ----------- Lookup Dvorana  ------------
 
     Object[] bfFkDvorana = {"F.sifDvorana"};
     Object[] bfPkDvorana =  {"F.sifDvorana"};
     bindLookup("Lookup free", DVORANA_MENU, DVORANA_NAME, DVORANA_TITLE, DVORANA_CLASS, 
         
        rezervacijaForm, bfFkDvorana, bfPkDvorana); 
          
// ----------- Lookup Vlasnik rezervacije  ------------
 
     Object[] bfFkVOsobaUstPub = {"F.oznVlasnik", "F.sifVU"};
     Object[] bfPkVOsobaUstPub =  {"F.oznOsoba", "F.sifUstanova"};
     Object[] bfFkSensitive2 = {"F.oznVlasnik"};
     bindLookup("Lookup free", VOSOBAUSTPUB_MENU, VOSOBAUSTPUB_NAME, VOSOBAUSTPUB_TITLE, VOSOBAUSTPUB_CLASS, 
         
        rezervacijaForm, bfFkVOsobaUstPub, bfPkVOsobaUstPub, bfFkSensitive2); 
          
// ----------- List Lista - nenastavne rezervacije  ------------
    
    bindList(GLAVA_LISTA_NAME, GLAVA_LISTA_TITLE, GLAVA_LISTA_CLASS);

  }


  /**
   * Re-reads all three forms, master first and then the two details, so one call refreshes the
   * whole window.
   */
  public void refetchAllForms() {
  
	 rezervacijaForm.refetch();
	 rezervacijaOstForm.refetch();
	 rezervacijaDatumListaForm.refetch();
	 
  }    

    /**
     * Override method to instantiate IsvuMDFrameReportPreview
     */
    public void preview() {
        
	// Hands the whole frame, not a single form, to the master–detail report preview.
	IsvuMDFrameReportPreview.preview(this);
      
    } 

}
