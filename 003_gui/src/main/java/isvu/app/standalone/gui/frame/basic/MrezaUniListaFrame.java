/*
 * Grid frame around a single MrezaUniListaForm; preview passes the frame and a fixed title to
 * IsvuGridFormReportPreview. MrezaUniFrame and MrezaUniMDFrame both bind this class as their list.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.MrezaUniListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class MrezaUniListaFrame extends ClassicFormFrame {
    protected MrezaUniListaForm mrezaUniListaForm;
 
    protected void init(){
        mrezaUniListaForm=new MrezaUniListaForm(this);
        addForm(mrezaUniListaForm);
        addFrameComponent(mrezaUniListaForm);
    }
    
    public void preview() {
		IsvuGridFormReportPreview.preview(this, "Mre\u017ea sveu\u010dili\u0161ta");
	}
}
