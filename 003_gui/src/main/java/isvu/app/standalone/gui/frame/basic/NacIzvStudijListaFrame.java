/*
 * Grid frame around a single NacIzvStudijListaForm; preview passes the frame and a fixed title to
 * IsvuGridFormReportPreview. NacIzvStudijFrame and NacIzvStudijPadezMDFrame both bind this class
 * as their list.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.NacIzvStudijListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class NacIzvStudijListaFrame extends ClassicFormFrame {
    protected NacIzvStudijListaForm nacIzvStudijListaForm;
 
    protected void init(){
        nacIzvStudijListaForm=new NacIzvStudijListaForm(this);
        addForm(nacIzvStudijListaForm);
        addFrameComponent(nacIzvStudijListaForm);
    }
    
    public void preview() {
		IsvuGridFormReportPreview.preview(this, "Na\u010din izvo\u0111enja studija");
	}
}
