/*
 * Defines a single-record form for a settlement (naseljeDGU). It sets the wrapper with its default
 * ordering, lays fields out row by row with the simple layout calls, then calls addToForm. The
 * municipality and its parent values are read through the nested gradOpcinaDGU and
 * gradOpcinaDGU.zupanijaDGU paths.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.NaseljeDGUWrapper;

public class NaseljeDGUForm extends FreeForm {

    protected NaseljeDGUWrapper naseljeDGU;

    public NaseljeDGUForm(FormFrame frame) {
        super(frame);
        // setDefaultFormFields reads naseljeDGU, so the wrapper must be created first.
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        setWrapper(naseljeDGU = new NaseljeDGUWrapper());
        naseljeDGU.setDefaultOrderBy();
    }
    
    public void setDefaultFormFields() {
		FormField jedIdNaseljeFF = new TextFormField("F.jedIdNaselje","Jedinstveni ID naselja","",6,this);
        addFormField(jedIdNaseljeFF,naseljeDGU.jedIdNaselje);                                       
		// The three spaces keep idNaselje on the same row as jedIdNaselje. Each
		// simpleLayoutAddNewline below starts a new row.
		simpleLayoutAddSpaces(3);

		FormField idNaseljeFF = new TextFormField("F.idNaselje","ID naselja","",6,this);
        addFormField(idNaseljeFF,naseljeDGU.idNaselje);   

        simpleLayoutAddNewline();

        FormField jedIdOpcinaFF = new TextFormField("F.jedIdOpcina","Grad/općina","",6,this);
		addFormField(jedIdOpcinaFF,naseljeDGU.jedIdOpcina);
        jedIdOpcinaFF.setDefaultToolTip("Jedinstveni ID grada/općine");

		// This field has an empty label because it sits beside the ID on the same row. The tooltip
		// carries its meaning, and the value comes through gradOpcinaDGU rather than the root
		// record.
		FormField nazivOpcineFF = new TextFormField("F.nazivOpcine","","",15,this);
        addFormField(nazivOpcineFF,naseljeDGU.gradOpcinaDGU.nazivOpcine);          
        nazivOpcineFF.setDefaultToolTip("Naziv grada/općine");

		simpleLayoutAddNewline();


 		FormField jedIdZupanijaFF = new TextFormField("F.jedIdZupanija","Županija","",6,this);
		// The ID is taken from gradOpcinaDGU, not from naseljeDGU, so it follows the linked
		// gradOpcinaDGU row. Its name is one level deeper, in zupanijaDGU.
		addFormField(jedIdZupanijaFF,naseljeDGU.gradOpcinaDGU.jedIdZupanija);        
        jedIdZupanijaFF.setDefaultToolTip("Jedinstveni ID županije");
		
		FormField nazivZupanijaFF = new TextFormField("F.nazivZupanija","","",15,this);
        addFormField(nazivZupanijaFF,naseljeDGU.gradOpcinaDGU.zupanijaDGU.nazivZupanija); 
        nazivZupanijaFF.setDefaultToolTip("Naziv županije");

		simpleLayoutAddNewline();


		FormField nazivNaseljaFF = new TextFormField("F.nazivNaselja","Naziv naselja","",22,this);
        addFormField(nazivNaseljaFF,naseljeDGU.nazivNaselja);      

        simpleLayoutAddNewline();
		
		FormField postOznFF = new TextFormField("F.postOzn","Poštanska oznaka","",6,this);
        addFormField(postOznFF,naseljeDGU.postOzn);     

        
    }


}
