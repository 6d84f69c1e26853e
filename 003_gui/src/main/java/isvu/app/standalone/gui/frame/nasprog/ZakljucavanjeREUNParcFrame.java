/*
 * Has the same layout as ZakljucavanjeREUNPPFrame: a ZakljucavanjeREUNParcForm master above a
 * NasProgSmjerParcListaForm detail, but with four link fields instead of two. init sets the action
 * rules and builds the layout. It then connects the detail's query to the master through four
 * wrapper-field pairs, binds the two forms on four form fields and adds a grid lookup on
 * F.sifOrgJed. preview prints the whole frame.
 */
package isvu.app.standalone.gui.frame.nasprog;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.nasprog.NasProgSmjerParcListaForm;
import isvu.app.standalone.gui.form.nasprog.ZakljucavanjeREUNParcForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;
import isvu.db.wrapper.nasprog.NasProgSmjerREUNWrapper;
import isvu.db.wrapper.nasprog.ZakljucavanjeREUNWrapper;

public class ZakljucavanjeREUNParcFrame extends ClassicFormFrame {
	
	   public static final String ORGJED_NAME = "orgJed_lista";
	   public static final String ORGJED_TITLE = "Visoko učilište";
	   public static final String ORGJED_MENU = ORGJED_TITLE;
	   public static final String ORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";
	   
	   protected ZakljucavanjeREUNParcForm zakljucavanjeParcForm;
	   protected NasProgSmjerParcListaForm nasProgElUstNast2ListaForm;
	   
	   public ZakljucavanjeREUNParcFrame() {
		    setHelpIDString("ID_zakljucavanje_pravila_za_parcijalu");
		  }
	   
	   protected void init() {
		    zakljucavanjeParcForm = new ZakljucavanjeREUNParcForm(this) {
		      @Override
		      protected boolean isActionPermittedRoot(String action) {
		        // Preview is offered only when the master is enabled and in FSA.DATA.
		        if (action.equals("Preview")) {
		          return !formFsa.isDisabled() && fsa.getState() == FSA.DATA;
		        }
		        return super.isActionPermittedRoot(action);
		      }
		    };

		    // Uses the same rule as the detail in ZakljucavanjeREUNPPFrame: the four labelled
		    // actions are refused by exact match, and all others go to isActionPermittedRoot.
		    nasProgElUstNast2ListaForm = new NasProgSmjerParcListaForm(this) {
		      
		      @Override
		      protected boolean isActionPermittedMD(String action) {
		        if (action.equals("Dohvati (F7)") ||
		            action.equals("Unesi (F8)") ||
		            action.equals("Izmijeni (F9)") ||
		            action.equals("Obri\u0161i (F3)")) {
		          return false;
		        }
		        return super.isActionPermittedRoot(action);
		      }
		    };

		    addForm(zakljucavanjeParcForm);
		    addForm(nasProgElUstNast2ListaForm);

		    SplitFrameContainer sp0 = new SplitFrameContainer();
		    sp0.addTopFrameComponent(zakljucavanjeParcForm);
		    sp0.addBottomFrameComponent(nasProgElUstNast2ListaForm);
		    addFrameComponent(sp0);

		    // Wrapper-ske oznake
		    ZakljucavanjeREUNWrapper masterWrapper =
		      (ZakljucavanjeREUNWrapper) zakljucavanjeParcForm.getWrapper();
		    NasProgSmjerREUNWrapper wrapperNHead =
		      (NasProgSmjerREUNWrapper) nasProgElUstNast2ListaForm.getWrapper();

		    // The wrapper fields pair by position: sifOrgjed with sifVU, akGodina with akGodina,
		    // rbrElUstNast with rbrElUstNastUpis, and oznElUstNast with the detail's nested
		    // smjer.oznElUstNast.
		    nasProgElUstNast2ListaForm.setMultiFormQueryEnabled(true);

		   //  Grid Detail-a je oviisan o mastet formi

		    zakljucavanjeParcForm.
		      addMultiformQbeConnection(nasProgElUstNast2ListaForm, null,
		    		  new WrapperField[] {masterWrapper.sifOrgjed,
		    		          masterWrapper.akGodina,
		    		          masterWrapper.rbrElUstNast,
		    		          masterWrapper.oznElUstNast
		    	  			},
		    	  				new WrapperField[] {
		    	  				wrapperNHead.sifVU,
		    	  				wrapperNHead.akGodina,
		    	  				wrapperNHead.rbrElUstNastUpis,
		    	  				wrapperNHead.smjer.oznElUstNast
		    	  			});
		    
		    // These form-field pairs differ from the wrapper pairs. Here the master's
		    // F.rbrElUstNast goes with F.rbrElUstNastUAkGod, and the last two fields are listed in
		    // the other order. Each array still keeps its partner at the same index.
		    Object[] bf1 = new Object[] { "F.sifOrgJed", "F.akGodina", "F.oznElUstNast", "F.rbrElUstNast" };
		    Object[] bf2 = new Object[] { "F.sifVU", "F.akGodina", "F.oznElUstNast", "F.rbrElUstNastUAkGod" };
		    
		    bindMDForms(zakljucavanjeParcForm, nasProgElUstNast2ListaForm, bf1, bf2);
		    
		    // Unlike ZakljucavanjeREUNPPFrame, both lookup key arrays name F.sifOrgJed.
		    Object[] bfFkOrgJed = new Object[] { "F.sifOrgJed" };
		    Object[] bfPkOrgJed = new Object[] { "F.sifOrgJed" };
		    
		    
		    bindLookup("Lookup grid", ORGJED_MENU, ORGJED_NAME,
		            ORGJED_TITLE, ORGJED_CLASS,
		            zakljucavanjeParcForm, bfFkOrgJed, bfPkOrgJed);

}
	   
	   
	   /**
	    * No title is passed; the whole frame goes to IsvuMDFrameReportPreview.
	    */
	   public void preview(){
		    IsvuMDFrameReportPreview.preview(this);
		  }
	   
}
