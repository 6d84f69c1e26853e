package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.SlikaPotpisStudWrapper;

/** 
 Contains GUI controls for viewing the list of student pictures and signatures.
*/
public class SlikaPotpisStudListaForm extends GridForm
{ 
  //(Wrapper is used as mapping between form fields and database table or query)
  protected SlikaPotpisStudWrapper slikaPotpisStud;

  //Construction phase
  public SlikaPotpisStudListaForm(FormFrame frame)
  {
    super(frame);

    //Create a wrapper object for the main table of the GridForm
    this.setDefaultWrapper();
    //Create form fields
    setDefaultFormFields();
    // The wrapper and the fields must exist before this call, so the calls in this constructor
    // have to stay in this order.
    addToForm();
  }

  /** Creates and assigns wrapper object.
   */
  public void setDefaultWrapper()
  {
    //Create a wrapper object and assign it to the form and to the object found in the form
    this.setWrapper(this.slikaPotpisStud=new SlikaPotpisStudWrapper());

    //Define a default order by statement for the wrapper
    this.slikaPotpisStud.setDefaultOrderBy();
    //Define what is fetched for the form
    this.setFetchFields(new Object[]{this.slikaPotpisStud,
    });
  }

  /** Creates and adds form fields.
   */
  public void setDefaultFormFields()
  {
    FormField f;
    //Create and add input controls (and labels) to display (and edit) data fields
    f=new TextFormField("F.JMBAG","JMBAG","",10,this);
    // The field is bound to the wrapper created in setDefaultWrapper, so that method must run
    // first or this dereferences a null wrapper.
    this.addFormField(f,this.slikaPotpisStud.JMBAG);
  }
}
