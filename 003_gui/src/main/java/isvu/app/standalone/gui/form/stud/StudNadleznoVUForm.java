/*
 * Narrows the student search of StudOPForm to students who have a studVU row with neither
 * datPodDok nor datIspis set. The parent's beforeQuery runs first, so its prefill and focus still
 * apply.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

public class StudNadleznoVUForm extends StudOPForm{

    public StudNadleznoVUForm(FormFrame frame) {
        super(frame);
    }

    public void beforeQuery(){
        super.beforeQuery();
        String dodatniUvjet = "EXISTS (SELECT * FROM studVU "+
                              " WHERE studOP.JMBAG = studVU.JMBAG AND "+
                              "studVU.datPodDok IS NULL AND studVU.datIspis IS NULL )";
        wrapper.getQBEManager().setPredefinedWherePart(dodatniUvjet);
    }
    
}
