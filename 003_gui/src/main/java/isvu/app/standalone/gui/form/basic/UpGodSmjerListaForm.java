/*
 * Grid listing of rows that link a year enrolment to a study element. It shows the enrolment key,
 * the institution, the element code, a few element columns, and the level and kind of study. The
 * fetch list names every related object whose columns appear, from upisGodine down to vrStudij, so
 * the grid loads them with each row. The one-argument constructor passes a null title to the
 * two-argument one, which builds the wrapper, then the fields, then calls addToForm.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.UpGodSmjerWrapper;

public class UpGodSmjerListaForm extends GridForm {
	
   protected UpGodSmjerWrapper upGodSmjer;

   public UpGodSmjerListaForm(FormFrame frame) {
      // Delegates with a null title, so both constructors share one setup path.
      this(frame, null);
   }

   public UpGodSmjerListaForm(FormFrame frame, String title) {
      super(frame, title);
      setDefaultWrapper();
      setDefaultFormFields();
      addToForm();
   }

   public void setDefaultWrapper() {
      setWrapper(upGodSmjer = new UpGodSmjerWrapper());
      upGodSmjer.setDefaultOrderBy();
      // Lists each related object along the paths the fields use; for example, the nazVrStudij
      // column is reached through smjer, razStudij and vrStudij, and all three appear here.
      setFetchFields(new Object[] {upGodSmjer,
    		                       upGodSmjer.upisGodine,
    		                       upGodSmjer.smjer,
    		                       upGodSmjer.smjer.razStudij,
    		                       upGodSmjer.smjer.razStudij.vrStudij});
   }

   
   public void setDefaultFormFields() {
		FormField sifUpGodFF = new TextFormField("F.sifUpGod", "Šifra upisa godine", "", 4, this);
		// The key field is added with one false flag, Kratica and Tip with two, and the rest with
		// none, so their treatment in the grid differs by overload.
		addFormField(sifUpGodFF, upGodSmjer.sifUpGod, false); 
       
		FormField upisGodineSifVUFF = new TextFormField("F.upisGodineSifVU", "Visoko učilište", "", 4, this);
		addFormField(upisGodineSifVUFF, upGodSmjer.upisGodine.sifVU); 
      
		FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Element studija", "", 4, this);
		addFormField(sifSmjerFF, upGodSmjer.sifSmjer); 
       
		FormField smjerKratSmjerFF = new TextFormField("F.smjerKratSmjer", "Kratica", "", 10, this);
		addFormField(smjerKratSmjerFF, upGodSmjer.smjer.kratSmjer, false, false);
       
		FormField smjerSifTipSmjerFF = new TextFormField("F.smjerSifTipSmjer", "Tip", "", 2, this);
		addFormField(smjerSifTipSmjerFF, upGodSmjer.smjer.sifTipSmjer, false, false);
       
		FormField sifRazStudijFF = new TextFormField("F.sifRazStudij", "Razina studija", "", 2, this);
		addFormField(sifRazStudijFF, upGodSmjer.smjer.sifRazStudij); 
       
		FormField nazRazStudijFF = new TextFormField("F.nazRazStudij", "Naziv razine studija", "", 10, this);
		// The level and study-kind names come from the deepest fetched objects, so removing either
		// from the fetch list leaves these columns without a source.
		addFormField(nazRazStudijFF, upGodSmjer.smjer.razStudij.nazRazStudij); 
		
		FormField nazVrStudijFF = new TextFormField("F.nazVrStudij", "Vrsta studija", "", 10, this);
		addFormField(nazVrStudijFF, upGodSmjer.smjer.razStudij.vrStudij.nazVrStudij); 
		     
   }
}
