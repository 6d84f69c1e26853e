/*
 * Organizational-unit list inherited unchanged, except that its root-level check refuses insert,
 * update and delete by their button labels; other actions follow the superclass.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.app.standalone.gui.form.basic.OrgJedListaForm;

public class OrgJedPromjenaListaForm extends OrgJedListaForm
{
     public OrgJedPromjenaListaForm(FormFrame frame)
     {
          super(frame);
     }

    protected boolean isActionPermittedRoot(String action) 
    {
        if (action.equals("Izmijeni (F9)")
         || action.equals("Unesi (F8)")
         || action.equals("Obriši (F3)"))
        {
            return false;
        }
        else
        {
            return super.isActionPermittedRoot(action);
        }
    }
}
