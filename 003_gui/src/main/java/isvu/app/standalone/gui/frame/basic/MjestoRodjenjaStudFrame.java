/*
 * Edit frame for a single MjestoRodjenjaStudForm that is wired to two lookup frames, one free and
 * one grid. init builds the form and binds both lookups from the form's F.postOznRodj and
 * F.oznDrzavaRodj to F.postOzn and F.oznDrzava. When the last opened child is either lookup,
 * customizeOpening copies the form's F.oznDrzavaRodj value into the child form's F.oznDrzava QBE
 * string. saveContext runs the base save and then refetches the parent frame's default form.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.basic.MjestoRodjenjaStudForm;

public class MjestoRodjenjaStudFrame extends ClassicFormFrame {
    public static final String MJESTO_NAME="mjesto";
    public static final String MJESTO_TITLE="Mjesto";
    public static final String MJESTO_MENU="Mjesto";
    public static final String MJESTO_CLASS="isvu.app.standalone.gui.frame.basic.MjestoFrame";
    public static final String MJESTO_LISTA_NAME="mjesto_lista";
    public static final String MJESTO_LISTA_TITLE="Lista-Mjesto";
    public static final String MJESTO_LISTA_MENU="Lista-Mjesto";
    public static final String MJESTO_LISTA_CLASS="isvu.app.standalone.gui.frame.basic.MjestoListaFrame";
    
    protected MjestoRodjenjaStudForm mjestoRodjenjaStudForm;
 
    protected void init(){
        mjestoRodjenjaStudForm=new MjestoRodjenjaStudForm(this);
        addForm(mjestoRodjenjaStudForm);
        addFrameComponent(mjestoRodjenjaStudForm);
        
        // Both lookups share these arrays: the first lists fields of this form, the second lists
        // fields of the child frame's form (customizeOpening reads F.oznDrzava from that form).
        Object[] bfFkMjesto={"F.postOznRodj", "F.oznDrzavaRodj"};
        Object[] bfPkMjesto={"F.postOzn", "F.oznDrzava"};
        
        
        bindLookup("Lookup free", MJESTO_MENU, MJESTO_NAME, MJESTO_TITLE, 
        		MJESTO_CLASS, mjestoRodjenjaStudForm, bfFkMjesto, bfPkMjesto);
        
        bindLookup("Lookup grid", MJESTO_LISTA_MENU, MJESTO_LISTA_NAME, MJESTO_LISTA_TITLE, 
        		MJESTO_LISTA_CLASS, mjestoRodjenjaStudForm, bfFkMjesto, bfPkMjesto);
    }

	@Override
	public void saveContext(){
		// The base save runs first. The refetch then requires the parent frame to be a FormFrame
		// whose default form is a FreeForm, otherwise the casts throw ClassCastException.
		super.saveContext();
		
		//Mjesto rodjenja
		((FreeForm)((FormFrame)mainFrame.getParentFrame(this)).getDefaultForm()).refetch();
	}
    
    protected void customizeOpening(){
        // This cast runs before the name check, so every child that reaches here must have a
        // ClassicForm as its default form.
        ClassicForm childForm=(ClassicForm) lastChild.getDefaultForm();
        
        // These are the same names passed to bindLookup in init, so the branch covers both the
        // free and the grid lookup.
        if(lastChild.getName().equals(MJESTO_NAME) || lastChild.getName().equals(MJESTO_LISTA_NAME))
        {
        	WrapperField wf1=mjestoRodjenjaStudForm.getFormField("F.oznDrzavaRodj").getWrapperField();
        	WrapperField wf2=childForm.getFormField("F.oznDrzava").getWrapperField();
        	
        	// If F.oznDrzavaRodj is null, the child's QBE string is left as it was.
        	if(!wf1.isNull())
        		wf2.setQbeString(wf1.getValue().toString());
        }

    }
    
}
