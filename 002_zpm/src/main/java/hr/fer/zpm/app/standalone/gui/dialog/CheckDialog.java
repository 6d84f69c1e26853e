/*
 * Lets the user choose which grid columns are shown and build a sort over several columns, then
 * reports both back as property changes. initDialogData must run before finishInitDialog. It reads
 * each field's visible_on_grid and fixed_on_grid user properties, sets fixed but hidden fields
 * aside in a group that gets no row, and records every field's current sort position and direction
 * in parallel arrays. finishInitDialog builds one row per remaining field, and the row listeners
 * edit the working arrays. ok saves visibility and fires the combined sort, with the set-aside
 * fields ahead of the user's choices.
 */
package hr.fer.zpm.app.standalone.gui.dialog;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.frame.BasicInternalFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.common.ArrayMap;
import hr.fer.zpm.db.wrapper.WrapperField;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JViewport;

public class CheckDialog extends BasicDialog {
    /**
     * Property names fired from ok: VISIBILITY after the visibility properties are saved, and
     * SORT_ORDER carrying the new sort lists.
     */
    public static final String VISIBILITY = "visibility";
    public static final String SORT_ORDER = "sort_order";
    
    private JScrollPane scroll;
    private JPanel innerPanel;
    private JPanel fieldsPanel;
    private JPanel orderPanel;
    private JPanel ascPanel;
    
    /**
     * Fields that are fixed and not visible; they get no row, their sort positions cannot be
     * edited here, and ok puts them first in the sort.
     */
    private List defaultFormFields;
    /**
     * Fields shown as rows; index i here matches index i in every non-default flag array and in
     * fieldsList, orderList and ascList.
     */
    private List formFields;
    private List orderByWrapperFields;
    
    /**
     * The orig arrays keep the values read at init so ok can tell whether the user changed
     * anything.
     */
    private boolean[] origVisibleFlags;
    private boolean[] visibleFlags;
    private boolean[] fixedFlags;
    /**
     * Order arrays hold a 1-based sort position or -1 when the field is not sorted; asc arrays
     * hold 0 for ascending, 1 for descending, -1 when not sorted.
     */
    private int[] origOrderFlags;
    private int[] orderFlags;
    private int[] origAscFlags;
    private int[] ascFlags;
    private int[] defaultOrigOrderFlags;
    private int[] defaultOrderFlags;
    private int[] defaultOrigAscFlags;
    private int[] defaultAscFlags;
    
    private BasicInternalFrame parent;
    /**
     * Next sort position to hand out when an order box is checked, kept equal to the number of
     * sorted rows plus one.
     */
    private int orderIndex;
    /**
     * Text of the order checkbox of an unsorted row; the order listener tests for it before
     * renumbering.
     */
    private String empty = "";
    
    /**
     * Components kept in row order, so indexOf turns an event source back into its row index.
     */
    private List fieldsList;
    private List orderList;
    private List ascList;
    
    /**
     * Only stores the parent; callers must then call initDialogData and then finishInitDialog.
     */
    public CheckDialog(BasicInternalFrame parent, String title) {
        super(parent.getMainFrame(), title);
        this.parent = parent;
    }
    
    public void initDialogData(ArrayMap allFormFields, List orderByWrapperFields, 
                    List orderBySortDirection) {
        this.orderByWrapperFields = orderByWrapperFields;
        defaultFormFields = new ArrayList();
        formFields = new ArrayList();
        
        for (int i = 0; i < allFormFields.size(); i++) {
            FormField ff = (FormField) allFormFields.get(i);
            // A property that is missing or not "true" reads as false through Boolean.valueOf.
            boolean visible = Boolean.valueOf(UserPropertyManager.getUserProperty(
                    ff.getPropertyName("visible_on_grid"))).booleanValue();
            boolean fixed = Boolean.valueOf(UserPropertyManager.getUserProperty(
                    ff.getPropertyName("fixed_on_grid"))).booleanValue();
            // Fixed fields that are visible stay as rows, where finishInitDialog disables their
            // visibility box.
            if (fixed && !visible) {
                defaultFormFields.add(ff);
            } else {
                formFields.add(ff);
            }
        }
        
        defaultOrigOrderFlags = new int[defaultFormFields.size()];
        defaultOrderFlags = new int[defaultFormFields.size()];
        defaultOrigAscFlags = new int[defaultFormFields.size()];
        defaultAscFlags = new int[defaultFormFields.size()];
        
        for (int i = 0; i < defaultFormFields.size(); i++) {

            WrapperField wf = ((FormField)defaultFormFields.get(i)).getWrapperField();
            // Position in the incoming sort list, matched by field name and wrapper path, or -1.
            int j = getDefaultOrderByIndex(wf);
            if (j != -1) {
                // Stored 1-based so that -1 can mark an unsorted field; the direction "ASC" maps
                // to 0 and any other string to 1.
                defaultOrderFlags[i] = defaultOrigOrderFlags[i] = j + 1;
                defaultAscFlags[i] = defaultOrigAscFlags[i] = 
                        ((String)orderBySortDirection.get(j)).equals("ASC") ? 0 : 1;
            } else {
                defaultOrigOrderFlags[i] = defaultOrderFlags[i] = -1;
                defaultOrigAscFlags[i] = defaultAscFlags[i] = -1;
            }
        }
        
        origVisibleFlags = new boolean[formFields.size()];
        visibleFlags = new boolean[formFields.size()];
        fixedFlags = new boolean[formFields.size()];
        origOrderFlags = new int[formFields.size()];
        orderFlags = new int[formFields.size()];
        origAscFlags = new int[formFields.size()];
        ascFlags = new int[formFields.size()];
        
        for (int i = 0; i < formFields.size(); i++) {
            FormField ff = (FormField) formFields.get(i);
            boolean visible = Boolean.valueOf(UserPropertyManager.getUserProperty(
                    ff.getPropertyName("visible_on_grid"))).booleanValue();
            boolean fixed = Boolean.valueOf(UserPropertyManager.getUserProperty(
                    ff.getPropertyName("fixed_on_grid"))).booleanValue();
            // visible and fixed are read again here because the split above kept no per-field
            // flags.
            visibleFlags[i] = origVisibleFlags[i] = visible;
            fixedFlags[i] = fixed;
            
            WrapperField wf = ff.getWrapperField();
            int j = getDefaultOrderByIndex(wf);
            if (j != -1) {
                orderFlags[i] = origOrderFlags[i] = j + 1;
                ascFlags[i] = origAscFlags[i] = 
                        ((String)orderBySortDirection.get(j)).equals("ASC") ? 0 : 1;
            } else {
                origOrderFlags[i] = orderFlags[i] = -1;
                origAscFlags[i] = ascFlags[i] = -1;
            }
        }
        
        // renumber the sort positions consecutively, starting from 1
        int brojac = 1;
        // Example: defaultOrderFlags {3, -1, 1} become {2, -1, 1}; -1 entries are skipped, and the
        // orig arrays keep the raw positions.
        int index = findMinValue(brojac, defaultOrderFlags);
        while (index != -1) {
            defaultOrderFlags[index] = brojac;
            brojac++;
            index = findMinValue(brojac, defaultOrderFlags);
        }
        brojac = 1;
        // Rows are numbered on their own from 1; e.g. rows at raw positions 2 and 4 become 1 and
        // 2, and orderIndex ends at 3.
        index = findMinValue(brojac, orderFlags);
        while (index != -1) {
            orderFlags[index] = brojac;
            brojac++;
            index = findMinValue(brojac, orderFlags);
        }
        orderIndex = brojac;
    }
    
    public void finishInitDialog() {
        fieldsList = new ArrayList();
        orderList = new ArrayList();
        ascList = new ArrayList();
        
        innerPanel = new JPanel();
        innerPanel.setBorder(BorderFactory.createEmptyBorder(0, 5, 5, 5));
        innerPanel.setLayout(new BoxLayout(innerPanel, BoxLayout.X_AXIS));
        fieldsPanel = new JPanel();
        fieldsPanel.setBorder(BorderFactory.createEmptyBorder(0, 5, 5, 5));
        // One grid row per field in each of the three columns, which innerPanel lays side by side.
        fieldsPanel.setLayout(new GridLayout(formFields.size(), 1, 5, 5));
        orderPanel = new JPanel();
        orderPanel.setBorder(BorderFactory.createEmptyBorder(0, 5, 5, 5));
        orderPanel.setLayout(new GridLayout(formFields.size(), 1, 5, 5));
        ascPanel = new JPanel();
        ascPanel.setBorder(BorderFactory.createEmptyBorder(0, 5, 5, 5));
        ascPanel.setLayout(new GridLayout(formFields.size(), 1, 5, 5));

        ItemListener fieldListener = new ItemListener(){
            public void itemStateChanged(ItemEvent e) {
                JCheckBox cb = (JCheckBox)e.getSource();
                boolean visible = (e.getStateChange() == ItemEvent.SELECTED);
                int i = fieldsList.indexOf(cb);
                // Only the working array changes here; nothing is saved until ok.
                visibleFlags[i] = visible;
            }
        };

        ItemListener orderListener = new ItemListener(){
            public void itemStateChanged(ItemEvent e) {
                JCheckBox cb = (JCheckBox)e.getSource();
                boolean sel = (e.getStateChange() == ItemEvent.SELECTED);
                int i = orderList.indexOf(cb);
                AscComboBox combo = (AscComboBox)ascList.get(i);
                if (sel) {
                    // Checking appends the row at the end of the sort and takes the direction the
                    // combo currently shows.
                    orderFlags[i] = orderIndex;
                    cb.setText(String.valueOf(orderFlags[i]));
                    combo.setEnabled(true);
                    ascFlags[i] = combo.getSelected();
                    orderIndex++;
                } else {
                    // Unchecking closes the gap: with positions 1, 2, 3, removing 2 makes the
                    // former 3 into 2 and drops orderIndex from 4 to 3.
                    String lostIndex = cb.getText();
                    if (!lostIndex.equals("")) {
                        updateIndices(Integer.valueOf(lostIndex).intValue());
                    }
                    orderFlags[i] = -1;
                    cb.setText(empty);
                    combo.setEnabled(false);
                    ascFlags[i] = -1;
                    orderIndex--;
                }
            }
        };

        ItemListener ascListener = new ItemListener(){
            public void itemStateChanged(ItemEvent e) {
                AscComboBox combo = (AscComboBox)e.getSource();
                boolean sel = (e.getStateChange() == ItemEvent.SELECTED);
                int i = ascList.indexOf(combo);
                // A combo change fires DESELECTED for the old item and SELECTED for the new one;
                // only the new one is recorded.
                if (sel) {
                    ascFlags[i] = combo.getSelected();
                }
            }
        };
        
        for (int i = 0; i < formFields.size(); i++) {
            FormField ff = (FormField)formFields.get(i);
            JLabel label = ff.getPreLabel();
            // Rows without a pre-label show the field name in brackets.
            String fname = label == null ? "[" + ff.getName() + "]" : label.getText();
            JCheckBox cb = new JCheckBox(fname, visibleFlags[i]);
            // A fixed field's visibility cannot be toggled in the dialog.
            cb.setEnabled(!fixedFlags[i]);
            fieldsList.add(cb);
            fieldsPanel.add(cb);

            String cb2Text = orderFlags[i] == -1 ? empty : String.valueOf(orderFlags[i]);
            JCheckBox cb2 = new OrderCheckBox(cb2Text, false);
            // The state is set before the listener is added below, so building the row fires no
            // event and leaves orderIndex alone.
            cb2.setSelected(!cb2Text.equals(empty));
            orderList.add(cb2);
            orderPanel.add(cb2);
            
            AscComboBox b = new AscComboBox();
            b.setEnabled(cb2.isSelected());
            // The combo is enabled only when the row is sorted, so ascFlags[i] is 0 or 1 here.
            if (b.isEnabled()) {
                b.select(ascFlags[i]);
            }
            ascList.add(b);
            ascPanel.add(b);
            
            cb.addItemListener(fieldListener);
            cb2.addItemListener(orderListener);
            b.addItemListener(ascListener);
        }
        innerPanel.add(fieldsPanel);
        innerPanel.add(orderPanel);
        innerPanel.add(ascPanel);

        scroll = new JScrollPane(innerPanel);
        scroll.setBorder(defaultBorder);
        scroll.getViewport().setScrollMode(JViewport.BLIT_SCROLL_MODE);
        
        // Header labels above the visibility, sort position and sort direction columns.
        JPanel u = new JPanel();
        u.add(new JLabel("Vidljivost  "));
        u.add(new JLabel(" Redni broj u sortu "));
        u.add(new JLabel("  Smjer sorta"));
        mainPane.add(u, BorderLayout.NORTH);
        
        fieldPanel.setLayout(new GridLayout(1, 1, 3, 3));
        fieldPanel.add(scroll, BorderLayout.CENTER);
        fieldPanel.setBorder(nullBorder);
        
        addOkCancelButtons();
        finishAdd();
        pack();
    }
    
    @Deprecated
    public CheckDialog(BasicInternalFrame parent, String title, ArrayMap allFormFields, 
            List orderByWrapperFields, List orderBySortDirection) {
        super(parent.getMainFrame(), title);
        this.parent = parent;
        this.initDialogData(allFormFields, orderByWrapperFields, orderBySortDirection);
        this.finishInitDialog();
    }
    
    /**
     * Returns the index of the first matching entry in orderByWrapperFields, or -1 when the field
     * is not in the sort.
     */
    private int getDefaultOrderByIndex(WrapperField wf) {
        for (int j = 0; j < orderByWrapperFields.size(); j++) {
            WrapperField wf1 = (WrapperField)orderByWrapperFields.get(j);
            if (wf1.getName().equals(wf.getName()) &&
                    wf1.getWrapper().getFullPathName().equals(
                    wf.getWrapper().getFullPathName())) {
                return j;
            }
        }
        return -1;
    }
    
    /**
     * Item index 0 is ascending and 1 descending, the same coding as the asc flag arrays.
     */
    class AscComboBox extends JComboBox {
        final String[] values = new String[]{"Uzlazno", "Silazno"};
        DefaultComboBoxModel model = new DefaultComboBoxModel(values);
        public AscComboBox() {
            setModel(model);
        }
        public void select(int i) {
            model.setSelectedItem(model.getElementAt(i));
        }
        /**
         * Index of the selected item, which ascFlags stores directly.
         */
        public int getSelected() {
            return model.getIndexOf(model.getSelectedItem());
        }
    }
    
    class OrderCheckBox extends JCheckBox {
        /**
         * Fixed preferred size, so the column width does not depend on the position number shown.
         */
        final Dimension dim = new Dimension(50, 25);
        public OrderCheckBox(String text, boolean visible) {
            super(text, visible);
        }
        public Dimension getPreferredSize() {
            return dim;
        }
    }

    public void ok() {
        // At least one row must stay visible; set-aside fields do not count.
        if (hasVisible()) {
            
            // When any flag differs, the visibility property is written for every row, not just
            // the changed ones.
            if (!Arrays.equals(visibleFlags, origVisibleFlags)) {
                for (int i = 0; i < formFields.size(); i++) {
                    FormField ff = (FormField)formFields.get(i);
                    UserPropertyManager.setUserProperty(ff.getPropertyName(
                        "visible_on_grid"), String.valueOf(visibleFlags[i]));
                }
                firePropertyChange(VISIBILITY, null, "saved");
            }
            if (!Arrays.equals(orderFlags, origOrderFlags) || 
                    !Arrays.equals(ascFlags, origAscFlags)) {
                List l = new ArrayList(2);
                int count = 0;
                // Counts sorted entries in both groups to size the result arrays.
                for (int i = 0; i < defaultOrderFlags.length; i++) {
                    if (defaultOrderFlags[i] != -1) {
                        count++;
                    }
                }
                for (int i = 0; i < orderFlags.length; i++) {
                    if (orderFlags[i] != -1) {
                        count++;
                    }
                }
                Object[] order = new Object[count];
                Object[] asc = new Object[count];
                int offset = 0;

                // Set-aside fields go to their own 1-based positions, which renumbering made 1 to
                // offset.
                for (int i = 0; i < defaultOrderFlags.length; i++) {
                    if (defaultOrderFlags[i] != -1) {
                        FormField ff = (FormField)defaultFormFields.get(i);
                        WrapperField wf = ff.getWrapperField();
                        order[defaultOrderFlags[i] - 1] = wf;
                        asc[defaultOrderFlags[i] - 1] = 
                                defaultAscFlags[i] == 0 ? "ASC" : "DESC";
                        offset++;
                    }
                }
                // Row positions follow after them: with offset 2 and row positions 1 to 3, the
                // rows fill indices 2, 3 and 4 of a 5-slot array.
                for (int i = 0; i < orderFlags.length; i++) {
                    if (orderFlags[i] != -1) {
                        FormField ff = (FormField)formFields.get(i);
                        WrapperField wf = ff.getWrapperField();
                        order[orderFlags[i] - 1 + offset] = wf;
                        asc[orderFlags[i] - 1 + offset] = 
                                ascFlags[i] == 0 ? "ASC" : "DESC";
                    }
                }
                // Element 0 holds the WrapperFields in sort order and element 1 the matching "ASC"
                // or "DESC" strings.
                l.add(new ArrayList(Arrays.asList(order)));
                l.add(new ArrayList(Arrays.asList(asc)));
                firePropertyChange(SORT_ORDER, null, l);
            }
            super.ok();
        } else {
            // The dialog stays open when every row is hidden.
            MessageDialog.warning(this, "Ne smijete isključiti sva polja!");
        }
    }
    
    private boolean hasVisible() {
        for (int i = 0; i < visibleFlags.length; i++) {
            if (visibleFlags[i]) {
                return true;
            }
        }
        return false;
    }
    
    public void pack() {
        super.pack();
        // Caps the height at three quarters of the owner's height (e.g. owner 800, preferred 900
        // gives 600) and adds 15 pixels of width.
        Dimension parentSize = getOwner().getSize();
        Dimension size = getPreferredSize();
        size.height = Math.min(size.height, parentSize.height * 3 / 4);
        size.width += 15;
        setSize(size);
    }
    
    /**
     * Moves every position above lostIndex down by one and updates its checkbox text; the row
     * being cleared holds lostIndex itself and is left for the caller.
     */
    private void updateIndices(int lostIndex) {
        for (int i = 0; i < orderFlags.length; i++) {
            if (orderFlags[i] != -1 && orderFlags[i] > lostIndex) {
                orderFlags[i]--;
                JCheckBox cb = (JCheckBox)orderList.get(i);
                cb.setText(String.valueOf(orderFlags[i]));
            }
        }
    }
    
    /**
     * Getters return the working arrays themselves, so a caller's edits reach the dialog.
     */
    public int[] getAscFlags() {
        return ascFlags;
    }
    
    public void setAscFlags(int[] ascFlags) {
        this.ascFlags = ascFlags;
    }
    
    public int[] getOrderFlags() {
        return orderFlags;
    }
    
    public void setOrderFlags(int[] orderFlags) {
        this.orderFlags = orderFlags;
    }
    
    public boolean[] getVisibleFlags() {
        return visibleFlags;
    }
    
    /**
     * Only the rows, not the set-aside fixed hidden fields.
     */
    public FormField[] getFormFields() {
        return (FormField[])formFields.toArray(new FormField[0]);
    }
    
    public void setVisibleFlags(boolean[] visibleFlags) {
        this.visibleFlags = visibleFlags;
    }
    
    // index of the smallest value that is not below brojac, or -1 if there is none
    private int findMinValue(int brojac, int[] p) {
        if (p.length == 0) {
            return -1;
        }
        int index = -1;
        for (int i = 0; i < p.length; i++) {
            // brojac is at least 1, so -1 entries never match and unsorted fields are skipped.
            if (p[i] >= brojac) {
                if (index > -1) {
                    if (p[i] < p[index]) {
                        index = i;
                    }
                } else {
                    index = i;
                }
            }
        }
        return index;
    }
}
