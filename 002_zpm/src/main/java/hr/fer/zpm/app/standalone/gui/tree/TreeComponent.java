/*
 * Shows a single-selection JTree of keyed, typed nodes read by SQL, bound to a ClassicForm as a
 * ParentFormListener. Form events empty, disable or refill the tree. refetchData empties it, lets
 * the TreeComponentDataProvider refill it, expands all rows and selects a node again.
 * fetchDataWithNodeTypes needs the root that fetchRootWithNodeType sets. The nodes map indexes
 * every node by key and serves selection, neighbours and child counts. selectingFromCode keeps
 * selections made in code from reaching listeners, so they hear user choices, plus a refetch asked
 * to notify.
 */
package hr.fer.zpm.app.standalone.gui.tree;

import hr.fer.zpm.app.standalone.gui.event.FormEvent;
import hr.fer.zpm.app.standalone.gui.event.ParentFormListener;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.FrameComponent;
import hr.fer.zpm.app.standalone.gui.frame.FrameContainer;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.IntegerField;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * Komponenta okvira sa stablom čvorova dohvaćenih iz baze. Svaki čvor ima ključ,
 * naziv i vrstu; vrsta određuje ikonu čvora i stavke njegovog izbornika (desni klik).
 * Stablo se veže uz formu: kad forma prikaže drugi zapis, podaci se ponovo dohvaćaju
 * preko {@link TreeComponentDataProvider}, a kad forma nema podataka, stablo je prazno.
 */
public class TreeComponent implements FrameComponent, ParentFormListener {

	private String name;

	private FrameContainer container;

	private JPanel panel;

	private JTree tree;

	private DefaultTreeModel model;

	private ClassicForm form;

	private TreeComponentDataProvider dataProvider;

	private List<TreeComponentListener> listeners = new ArrayList<TreeComponentListener>(2);

	/**
	 * The renderer reads this map at paint time, so icons added after finishAddNodeTypeIconBinding
	 * still appear on the next repaint.
	 */
	private Map<String, Icon> iconBindings = new HashMap<String, Icon>();

	/**
	 * Holds {menuId, caption} pairs per node type in the order they were added. They become popups
	 * only in finishAddNodeTypeMenuBinding.
	 */
	private Map<String, List<String[]>> menuBindings = new HashMap<String, List<String[]>>();

	/**
	 * A node type with no entry here shows no menu.
	 */
	private Map<String, JPopupMenu> popupMenus = new HashMap<String, JPopupMenu>();

	/**
	 * Čvorovi po ključu.
	 */
	private Map<Integer, Node> nodes = new HashMap<Integer, Node>();

	/**
	 * Dok se čvor odabire iz programa, slušači ne dobivaju događaj odabira.
	 */
	private boolean selectingFromCode = false;

	/**
	 * @param name ime komponente
	 * @param title naslov iznad stabla
	 */
	public TreeComponent(String name, String title) {
		this.name = name;
		model = new DefaultTreeModel(null);
		tree = new JTree(model);
		// With single selection the selection path names at most one node, which getSelectedNode
		// relies on.
		tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		tree.setRootVisible(true);
		tree.setShowsRootHandles(true);
		tree.setCellRenderer(new ColoredTreeCellRenderer());

		tree.addTreeSelectionListener(new TreeSelectionListener() {
			public void valueChanged(TreeSelectionEvent e) {
				Node node = getSelectedNode();
				// Selection changes also fire while code sets or clears the tree. The flag and the
				// enabled check pass only user selections on an enabled tree.
				if (!selectingFromCode && node != null && tree.isEnabled()) {
					fireNodeClicked(node);
				}
			}
		});
		tree.addMouseListener(new MouseAdapter() {
			// Both press and release are checked, because platforms differ in which of them is the
			// popup trigger.
			public void mousePressed(MouseEvent e) {
				showPopup(e);
			}

			public void mouseReleased(MouseEvent e) {
				showPopup(e);
			}
		});

		panel = new JPanel(new BorderLayout());
		panel.setBorder(BorderFactory.createTitledBorder(title));
		JScrollPane scroll = new JScrollPane(tree);
		scroll.setPreferredSize(new Dimension(250, 300));
		panel.add(scroll, BorderLayout.CENTER);
	}

	/**
	 * Veže stablo uz formu: podaci se dohvaćaju za zapis koji forma prikazuje.
	 */
	public void bindToForm(ClassicForm form, TreeComponentDataProvider dataProvider) {
		this.form = form;
		this.dataProvider = dataProvider;
		form.addParentFormListener(this);
	}

	/**
	 * Promjena stanja vezane forme: novi zapis ponovo dohvaća stablo, početak dohvata
	 * ili unosa ga prazni, a za vrijeme izmjene i brisanja stablo je onemogućeno.
	 */
	public void parentFormChanged(FormEvent e) {
		// Only events of type 1 are handled; all others leave the tree as it is.
		if (e.getType() != 1) {
			return;
		}
		switch (e.getCause()) {
			case 1101:
			case 1102:
				clearData();
				break;
			case 1103:
			case 1104:
				setEnabled(false);
				break;
			default:
				// Any other cause enables and empties the tree. It refetches only when the form's
				// state reports data, and without notifying listeners, so a form with no data
				// leaves an empty tree.
				setEnabled(true);
				clearData();
				if (form.getFsa().isDataState()) {
					refetchData(false);
				}
		}
	}

	/**
	 * Ikona za čvorove zadane vrste.
	 */
	public void addNodeTypeIconBinding(String nodeType, Icon icon) {
		iconBindings.put(nodeType, icon);
	}

	/**
	 * Završava zadavanje ikona.
	 */
	public void finishAddNodeTypeIconBinding() {
		// Replaces the renderer set in the constructor. It keeps the form colours and, for a Node
		// whose type has an icon, replaces the default leaf or folder icon.
		tree.setCellRenderer(new ColoredTreeCellRenderer() {
			public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected,
					boolean expanded, boolean leaf, int row, boolean hasFocus) {
				super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
				if (value instanceof Node) {
					Icon icon = iconBindings.get(((Node) value).getType());
					if (icon != null) {
						setIcon(icon);
					}
				}
				return this;
			}
		});
	}

	/**
	 * Stavka izbornika za čvorove zadane vrste.
	 * @param nodeType vrsta čvora
	 * @param menuId oznaka stavke koju slušači dobivaju
	 * @param caption tekst stavke
	 */
	public void addNodeTypeMenuBinding(String nodeType, String menuId, String caption) {
		List<String[]> items = menuBindings.get(nodeType);
		if (items == null) {
			items = new ArrayList<String[]>();
			menuBindings.put(nodeType, items);
		}
		// Items are never merged, so adding the same menuId twice for a type gives two items.
		items.add(new String[] {menuId, caption});
	}

	/**
	 * Završava zadavanje stavki izbornika: slaže izbornik za svaku vrstu čvora.
	 */
	public void finishAddNodeTypeMenuBinding() {
		// Clearing first lets this run again after more bindings without keeping stale popups.
		popupMenus.clear();
		for (Map.Entry<String, List<String[]>> entry : menuBindings.entrySet()) {
			JPopupMenu popup = new JPopupMenu();
			// item is final, so each listener keeps its own menuId. The key and type it sends come
			// from the selection at click time, which showPopup has set to the clicked node.
			for (final String[] item : entry.getValue()) {
				JMenuItem menuItem = new JMenuItem(item[1]);
				menuItem.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						Node node = getSelectedNode();
						if (node != null) {
							for (int i = 0; i < listeners.size(); i++) {
								listeners.get(i).nodeMenuItemClicked(node.getKey(), node.getType(), item[0]);
							}
						}
					}
				});
				popup.add(menuItem);
			}
			popupMenus.put(entry.getKey(), popup);
		}
	}

	public void addTreeComponentListener(TreeComponentListener l) {
		listeners.add(l);
	}

	private void fireNodeClicked(Node node) {
		for (int i = 0; i < listeners.size(); i++) {
			listeners.get(i).nodeClicked(node.getKey(), node.getType());
		}
	}

	private void showPopup(MouseEvent e) {
		// No menu opens while the tree is disabled.
		if (!e.isPopupTrigger() || !tree.isEnabled()) {
			return;
		}
		TreePath path = tree.getPathForLocation(e.getX(), e.getY());
		if (path == null || !(path.getLastPathComponent() instanceof Node)) {
			return;
		}
		// The node under the mouse is selected so that menu actions act on it. The flag is false
		// at this point, so if the selection changes, listeners also get nodeClicked.
		tree.setSelectionPath(path);
		JPopupMenu popup = popupMenus.get(((Node) path.getLastPathComponent()).getType());
		if (popup != null) {
			popup.show(tree, e.getX(), e.getY());
		}
	}

	/**
	 * Prazni stablo.
	 */
	public void clearData() {
		nodes.clear();
		// setRoot(null) drops the selection and fires the selection listener; the flag keeps that
		// event away from the listeners.
		selectingFromCode = true;
		try {
			model.setRoot(null);
		} finally {
			selectingFromCode = false;
		}
	}

	/**
	 * Ponovo dohvaća podatke i odabire prethodno odabrani čvor.
	 * @param notify javlja li se slušačima odabir čvora
	 */
	public void refetchData(boolean notify) {
		refetchData(notify, null);
	}

	/**
	 * Ponovo dohvaća podatke i odabire čvor sa zadanim ključem (ili prethodno odabrani
	 * čvor, ili korijen).
	 * @param notify javlja li se slušačima odabir čvora
	 * @param selectKey ključ čvora koji se odabire (može biti null)
	 */
	public void refetchData(boolean notify, Integer selectKey) {
		if (selectKey == null) {
			// The key is read before clearData, which discards the selection.
			selectKey = getSelectedNodeKey();
		}
		clearData();
		if (dataProvider != null) {
			dataProvider.refetchData(this);
		}
		// getRowCount is read again on every pass, and expanding a row adds rows below it, so the
		// whole tree expands. With a root and two children, the count grows from 1 to 3 after row
		// 0, and rows 1 and 2 are then expanded too.
		for (int i = 0; i < tree.getRowCount(); i++) {
			tree.expandRow(i);
		}
		// When the key no longer exists, the root is selected instead. With no root nothing is
		// selected and nobody is told.
		Node node = (selectKey != null) ? nodes.get(selectKey) : null;
		if (node == null && model.getRoot() instanceof Node) {
			node = (Node) model.getRoot();
		}
		if (node != null) {
			selectNode(node);
			if (notify) {
				fireNodeClicked(node);
			}
		}
	}

	/**
	 * Dohvaća korijen stabla. Upit vraća ključ, naziv i vrstu čvora.
	 */
	public void fetchRootWithNodeType(String select) throws SQLException {
		IntegerField key = new IntegerField();
		CharField title = new CharField();
		CharField type = new CharField();
		DbCursor dbc = new DbCursor();
		// Only the first row becomes the root and later rows are ignored. Clearing the map drops
		// the keys of the previous tree.
		dbc.openAndRelease(select, new Object[] {key, title, type});
		nodes.clear();
		if (dbc.fetchNext()) {
			// Title and type are trimmed, and a null becomes an empty string.
			Node root = new Node(key.getInteger(), title.isNull() ? "" : title.getString().trim(),
					type.isNull() ? "" : type.getString().trim());
			nodes.put(root.getKey(), root);
			model.setRoot(root);
		} else {
			model.setRoot(null);
		}
	}

	/**
	 * Dohvaća čvorove stabla. Upit vraća ključ čvora, ključ nadređenog čvora, naziv i
	 * vrstu; u stablo ulaze čvorovi do kojih se od korijena dolazi preko nadređenih
	 * čvorova, redom kojim ih upit vraća.
	 */
	public void fetchDataWithNodeTypes(String select) throws SQLException {
		// Without a Node root no rows are read, so fetchRootWithNodeType has to run first.
		if (!(model.getRoot() instanceof Node)) {
			return;
		}
		IntegerField key = new IntegerField();
		IntegerField parentKey = new IntegerField();
		CharField title = new CharField();
		CharField type = new CharField();
		DbCursor dbc = new DbCursor();
		dbc.openAndRelease(select, new Object[] {key, parentKey, title, type});

		Map<Integer, List<Node>> children = new HashMap<Integer, List<Node>>();
		while (dbc.fetchNext()) {
			// A row with a null key or a null parent key is skipped and never enters the tree.
			if (key.isNull() || parentKey.isNull()) continue;
			Node node = new Node(key.getInteger(), title.isNull() ? "" : title.getString().trim(),
					type.isNull() ? "" : type.getString().trim());
			List<Node> list = children.get(parentKey.getInteger());
			if (list == null) {
				list = new ArrayList<Node>();
				children.put(parentKey.getInteger(), list);
			}
			list.add(node);
		}
		// Walks breadth-first from the root, attaching children only under nodes already placed,
		// in the order the query returned them. Rows whose parent is never reached are dropped.
		// With root 1 and rows (2,1), (3,2) and (5,9), the tree becomes 1→2→3 and key 5 is left
		// out.
		List<Node> open = new ArrayList<Node>();
		open.add((Node) model.getRoot());
		while (!open.isEmpty()) {
			Node parent = open.remove(0);
			List<Node> list = children.remove(parent.getKey());
			if (list == null) continue;
			for (Node child : list) {
				// A key already placed is skipped. A key listed under two parents therefore
				// appears once, under the parent visited first, and a row pointing back at the
				// root's key is ignored.
				if (nodes.containsKey(child.getKey())) continue;
				parent.add(child);
				nodes.put(child.getKey(), child);
				open.add(child);
			}
		}
		// A single structure-change event after all additions refreshes the whole view.
		model.nodeStructureChanged((Node) model.getRoot());
	}

	/**
	 * Broj djece čvora sa zadanim ključem.
	 */
	public int getChildCount(Integer key) {
		Node node = nodes.get(key);
		// An unknown key gives 0, the same as a leaf.
		return node == null ? 0 : node.getChildCount();
	}

	/**
	 * Ključ odabranog čvora ili null.
	 */
	public Integer getSelectedNodeKey() {
		Node node = getSelectedNode();
		return node == null ? null : node.getKey();
	}

	private Node getSelectedNode() {
		TreePath path = tree.getSelectionPath();
		if (path != null && path.getLastPathComponent() instanceof Node) {
			return (Node) path.getLastPathComponent();
		}
		return null;
	}

	/**
	 * Susjed čvora, koji se odabire kad se čvor obriše: sljedeći čvor na istoj razini,
	 * inače prethodni, inače nadređeni čvor.
	 */
	public Node getNeighbourNode(Integer key) {
		Node node = nodes.get(key);
		if (node == null) {
			return null;
		}
		DefaultMutableTreeNode neighbour = node.getNextSibling();
		if (neighbour == null) {
			neighbour = node.getPreviousSibling();
		}
		if (neighbour == null) {
			neighbour = (DefaultMutableTreeNode) node.getParent();
		}
		// A root with no siblings has a null parent, so the node itself is returned.
		return neighbour instanceof Node ? (Node) neighbour : node;
	}

	/**
	 * Odabire i prikazuje čvor sa zadanim ključem.
	 */
	public void identifyNode(Integer key) {
		// An unknown key leaves the selection as it is. The selection is made from code, so
		// listeners are not told.
		Node node = nodes.get(key);
		if (node != null) {
			selectNode(node);
		}
	}

	private void selectNode(Node node) {
		TreePath path = new TreePath(node.getPath());
		// The flag stays set only while the selection is changed and scrolled into view. The
		// finally block clears it even if either call throws.
		selectingFromCode = true;
		try {
			tree.setSelectionPath(path);
			tree.scrollPathToVisible(path);
		} finally {
			selectingFromCode = false;
		}
	}

	public void setEnabled(boolean enabled) {
		tree.setEnabled(enabled);
	}

	public String getName() {
		return name;
	}

	public JComponent getComponent() {
		return panel;
	}

	public void takeFocusComponent() {
		tree.requestFocus();
	}

	public void setContainer(FrameContainer frameContainer) {
		container = frameContainer;
	}

	public FrameContainer getContainer() {
		return container;
	}

	public void shrinkByFactor(double factorX, double factorY) {
		Dimension newDim = panel.getSize();
		// Compound division narrows the result back to int and truncates it: a width of 250
		// divided by 3.0 gives 83.
		newDim.width /= factorX;
		newDim.height /= factorY;
		panel.setSize(newDim);
	}

	/**
	 * Čvor stabla: ključ, naziv i vrsta.
	 */
	public static class Node extends DefaultMutableTreeNode {

		/**
		 * The key sent to listeners and used in the nodes map. The title passed to super is the
		 * node's user object, which the renderer shows as text.
		 */
		private Integer key;

		private String type;

		Node(Integer key, String title, String type) {
			super(title);
			this.key = key;
			this.type = type;
		}

		public Integer getKey() {
			return key;
		}

		public String getType() {
			return type;
		}
	}
}
