/*
 * Defines a grid listing of settlements with the same columns as the single-record form, one per
 * column. Besides setting default ordering, setDefaultWrapper lists the nested gradOpcinaDGU and
 * zupanijaDGU wrappers as fetch fields so their name columns can be filled. The constructor runs
 * wrapper setup, field binding and addToForm in that order, because the bindings dereference the
 * wrapper field.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.NaseljeDGUWrapper;

public class NaseljeDGUListaForm extends GridForm {

    protected NaseljeDGUWrapper naseljeDGU;

    public NaseljeDGUListaForm(FormFrame frame) {
        super(frame);

        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        setWrapper(naseljeDGU = new NaseljeDGUWrapper());
        naseljeDGU.setDefaultOrderBy();


        // The root, gradOpcinaDGU and gradOpcinaDGU.zupanijaDGU are all fetched, matching the
        // three levels the columns below read from: naseljeDGU, gradOpcinaDGU and zupanijaDGU.
        setFetchFields(new Object[] {naseljeDGU,naseljeDGU.gradOpcinaDGU,naseljeDGU.gradOpcinaDGU.zupanijaDGU});
    }

    public void setDefaultFormFields() {
        FormField jedIdNaseljeFF = new TextFormField("F.jedIdNaselje","Jedinstveni ID naselja","",6,this);
        addFormField(jedIdNaseljeFF,naseljeDGU.jedIdNaselje);                                       
            
        FormField idNaseljeFF = new TextFormField("F.idNaselje","ID naselja","",6,this);
        addFormField(idNaseljeFF,naseljeDGU.idNaselje);   

        // Unlike the free form, these columns carry the full label text and set no tooltips.
        FormField jedIdOpcinaFF = new TextFormField("F.jedIdOpcina","Jedinstveni ID grada/općine","",6,this);
		addFormField(jedIdOpcinaFF,naseljeDGU.jedIdOpcina);

		FormField nazivOpcineFF = new TextFormField("F.nazivOpcine","Naziv grada/općine","",15,this);
        addFormField(nazivOpcineFF,naseljeDGU.gradOpcinaDGU.nazivOpcine);          

 		FormField jedIdZupanijaFF = new TextFormField("F.jedIdZupanija","Jedinstveni ID županije","",6,this);
		addFormField(jedIdZupanijaFF,naseljeDGU.gradOpcinaDGU.jedIdZupanija);        


		FormField nazivZupanijaFF = new TextFormField("F.nazivZupanija","Naziv županije","",15,this);
        addFormField(nazivZupanijaFF,naseljeDGU.gradOpcinaDGU.zupanijaDGU.nazivZupanija); 



		FormField nazivNaseljaFF = new TextFormField("F.nazivNaselja","Naziv naselja","",15,this);
        addFormField(nazivNaseljaFF,naseljeDGU.nazivNaselja);          

		FormField postOznFF = new TextFormField("F.postOzn","Poštanska oznaka","",6,this);
        addFormField(postOznFF,naseljeDGU.postOzn);             
        
    }

 
}
