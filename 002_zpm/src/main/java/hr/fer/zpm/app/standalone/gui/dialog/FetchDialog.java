/*
 * Lists the given fields next to checkboxes saying whether each one's data should be fetched, and
 * on OK writes the choices back. The constructor builds one label and one checkbox per field,
 * checked when the field's wrapper field is not fetch-suppressed, and keeps the boxes in fetchList
 * in the same order as suppressedFields. ok marks each unchecked field as fetch-suppressed on its
 * wrapper field, stores the same flag in the fetch_suppressed user property, and fires VISIBILITY.
 */
package hr.fer.zpm.app.standalone.gui.dialog;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.frame.BasicInternalFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JViewport;

import org.apache.log4j.Logger;

public class FetchDialog extends BasicDialog {
    private static Logger logger = Logger.getLogger(FetchDialog.class);
    /**
     * Property name fired from ok once the flags are saved.
     */
    public static final String VISIBILITY = "visibility";
    
    private BasicInternalFrame parent;
    private List fetchList;
    /**
     * Fields shown in the dialog; entry i pairs with checkbox i in fetchList.
     */
    private List suppressedFields;
    private JScrollPane scroll;
    
    private JPanel header;
    private JPanel fields;
    private JPanel fetch;
    private JPanel center;
    
    public FetchDialog(BasicInternalFrame parent, String title, List suppressedFields) {
        super(parent.getMainFrame(), title);
        this.parent = parent;
        this.suppressedFields = suppressedFields;
        fetchList = new ArrayList();
        center = new JPanel();
        center.setBorder(BorderFactory.createEmptyBorder(0, 5, 5, 5));
        center.setLayout(new BoxLayout(center, BoxLayout.X_AXIS));
        int size = suppressedFields.size();
        fields = new JPanel();
        fields.setBorder(BorderFactory.createEmptyBorder(0, 5, 5, 5));
        // One grid row per field; the label column and the checkbox column sit side by side in
        // center.
        fields.setLayout(new GridLayout(size, 1, 5, 5));
        fetch = new JPanel();
        fetch.setBorder(BorderFactory.createEmptyBorder(0, 5, 5, 5));
        fetch.setLayout(new GridLayout(size, 1, 5, 5));
        
        for (int i = 0; i < size; i++) {
            FormField ff = (FormField)suppressedFields.get(i);
            WrapperField wf = ff.getWrapperField();
                JLabel label = ff.getPreLabel();
                // Fields without a pre-label show their name in brackets.
                String fname = label == null ? "[" + ff.getName() + "]" : label.getText();
                // The checkbox has no text of its own because its label sits in the other column.
                JCheckBox cb = new JCheckBox("", !wf.isFetchSuppressed());
                label = new JLabel(fname);
                fields.add(label);
                fetch.add(cb);
                fetchList.add(cb);
        }
        center.add(fields);
        center.add(fetch);
        scroll = new JScrollPane(center);
        scroll.setBorder(defaultBorder);
        scroll.getViewport().setScrollMode(JViewport.BLIT_SCROLL_MODE);
        
        header = new JPanel();
        header.add(new JLabel("Polje         "));
        header.add(new JLabel("     Dohvat? "));
        mainPane.add(header, BorderLayout.NORTH);
        
        fieldPanel.setLayout(new GridLayout(1, 1, 3, 3));
        fieldPanel.add(scroll, BorderLayout.CENTER);
        fieldPanel.setBorder(nullBorder);
        
        addOkCancelButtons();
        finishAdd();
        pack();
    }
    
    public void pack() {
        super.pack();
        Dimension size = getSize();
        // Widens the packed dialog to at least 200 pixels and keeps the height pack chose.
        if (size.width < 200) {
            size.width = 200;
        }
        setSize(size);
    }
    
    public void ok() {
        int size = suppressedFields.size();
        // A size mismatch is only logged; the loop still indexes both lists by the field count.
        if (size != fetchList.size()) {
            logger.fatal("Greška: checkboxova i polja nema jednak broj!");
        }
        for (int i = 0; i < size; i++) {
            FormField ff = (FormField)suppressedFields.get(i);
            WrapperField wf = ff.getWrapperField();
            JCheckBox cb = (JCheckBox)fetchList.get(i);
            // A checked box means fetch, so the stored flag is the inverse of the selection.
            boolean isSuppressed = !cb.isSelected();
            wf.setFetchSuppressed(isSuppressed);
            UserPropertyManager.setUserProperty(ff.getPropertyName("fetch_suppressed"), 
                    String.valueOf(isSuppressed));
        }
        
        firePropertyChange(VISIBILITY, null, "saved");
        super.ok();
    }
    
}
