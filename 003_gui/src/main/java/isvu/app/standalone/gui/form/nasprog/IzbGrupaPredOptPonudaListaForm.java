/*
 * A read-only variant of the subject grid that limits its query to one academic year and refuses
 * editing and fetch actions.
 */
package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.nasprog.IzbGrupaPredOptWrapper;
import isvu.db.wrapper.nasprog.NasProgSmjerWrapper;

public class IzbGrupaPredOptPonudaListaForm extends IzbGrupaPredOptListaForm {

    protected IzbGrupaPredOptWrapper izbGrupaPredOpt;

    public IzbGrupaPredOptPonudaListaForm(FormFrame frame) {
        super(frame, null);
    }

    public IzbGrupaPredOptPonudaListaForm(FormFrame
    frame, String frameTitle) {
        super(frame, frameTitle);
    }


    /**
     * Adds a predefined filter on izbGrupaPred.akGodina to the master-derived conditions. The year
     * is taken from the NasProgSmjerWrapper of the grand-master form.
     */
    protected void setQbeStringsFromMaster(ClassicForm masterForm) {
        super.setQbeStringsFromMaster(masterForm);
        NasProgSmjerWrapper nasProgSmjer = (NasProgSmjerWrapper) getMasterForm()
                .getMasterForm().getWrapper();
        String dodatniUvjet = " izbGrupaPred.akGodina = "
                + nasProgSmjer.akGodina.getQuotedFormatted();

        wrapper.getQBEManager().setPredefinedWherePart(dodatniUvjet);
    }

    protected boolean isActionPermittedMD(String actionTag) {

        // Edit and fetch tags are refused outright. Other tags go to isActionPermittedRoot,
        // skipping the parent's lock check.
        if (actionTag.equals("Obriši (F3)") || actionTag.equals("Unesi (F8)")
                || actionTag.equals("Izmijeni (F9)")
                || actionTag.equals("Dohvati (F7)")) {
            return (false);
        }
        else {
            return super.isActionPermittedRoot(actionTag);
        }
    }

}
