/*
 * Builds the authorization management panel: a toolbar on top and a horizontal split, with a
 * business-type resource tree on the left (a locate field above it and expand-level buttons below
 * it) and a RightMainPanel on the right holding the rule, subject and operation editors. The
 * constructor runs initUI, then initData, then initDetailData, so the layout exists before the
 * tables get models and before the action buttons are tied to this panel. Clicking a tree node
 * loads that type's rules through RightManagerHelper. It then rebuilds the relation and lifecycle
 * checkboxes and the ordinary operations, and leaves editing disabled. The tree and the right
 * panel are fields shared by the listeners and by every action that receives this panel through
 * setFunclet.
 */
package plm.grandright.client.view;

import com.vci.corba.common.VCIError;
import com.vci.rmip.allcommon.VCIBasePanel;
import com.vci.rmip.framework.client.rightConfig.object.FunctionObject;
import com.vci.rmip.framework.client.specialrole.ModuleInterface.IModuleShow;
import com.vci.rmip.logon.client.LogonApplication;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import plm.bs.omd.lifecycle.common.LifeCycleProvider;
import plm.bs.omd.linktype.common.LinkTypeProvider;
import plm.corba.btm.BtmItem;
import plm.corba.checkRight.CheckValue;
import plm.corba.grandRight.GrandValue;
import plm.corba.lifecycle.LifeCyle;
import plm.corba.lifecycle.TransitionVO;
import plm.corba.linkTypeManager.LinkType;
import plm.grandright.client.action.CheckRightAction;
import plm.grandright.client.action.DelAction;
import plm.grandright.client.action.EditAction;
import plm.grandright.client.action.ExpandAction;
import plm.grandright.client.action.NewAction;
import plm.grandright.client.action.OpsAllClearAction;
import plm.grandright.client.action.OpsAllSelectAction;
import plm.grandright.client.action.RefreshAction;
import plm.grandright.client.action.SaveRuleAction;
import plm.grandright.client.action.SelectDepAction;
import plm.grandright.client.action.SelectRoleAction;
import plm.grandright.client.action.SelectUserAction;
import plm.grandright.client.component.ResourceTree;
import plm.grandright.client.model.BooleanTableModel;
import plm.grandright.client.model.RoleModel;
import plm.grandright.client.model.UserGroupModel;
import plm.grandright.client.model.UserModel;
import plm.grandright.client.utils.ActionConstants;
import plm.grandright.client.utils.PostorderEnumeration;
import plm.grandright.client.utils.RightManagerHelper;
import plm.grandright.client.vo.OpItem;
import plm.vo.omd.btm.wrapper.BtmItemWrapper;

/**
 * 授权管理面板:左侧为业务类型资源树,右侧为规则、主体和操作设置
 */
public class AbstractUIFunclet extends VCIBasePanel implements IModuleShow{

	private static final long serialVersionUID = -3727722741228601983L;
	/**
	 * Static reference that is overwritten by every call to getInstance, so it only ever points at
	 * the most recently built panel.
	 */
	private static AbstractUIFunclet instance = null;

	//工具栏 
	private JPanel toolBarPanel = new ToolBarPanel();
	//左边主panel(包含:定位文本框,ResourceTree,展开层级按钮)
	private JPanel leftMainPanel = new JPanel();
	//右边panel,主要用途来放规则，主体，权限，绑定事件
	private RightMainPanel rightMainPanel = new RightMainPanel(this);
	//资源树形结构panel要显示的内容
	private ResourceTree resourceTree=new ResourceTree();


	private JPanel tipPanel = new JPanel();
	private JButton[] actions;
	private GridBagConstraints gbc;

	private FlowLayout flowlayout = new FlowLayout(FlowLayout.LEFT,0,0);
	/**
	 * Shared by every panel that getInstance creates, since each one is built from this same
	 * object.
	 */
	private static FunctionObject funcObj = new FunctionObject();

	/**
	 * Builds a new panel on every call and does not reuse the previous one, so each call repeats
	 * the full UI and data setup.
	 */
	public static JPanel getInstance() {

		instance = new AbstractUIFunclet(funcObj);
		return instance;
	}

	public RightMainPanel getRightMainPanel() {
		return rightMainPanel;
	}
	public void setRightMainPanel(RightMainPanel rightMainPanel) {
		this.rightMainPanel = rightMainPanel;
	}

	public JPanel getLeftMainPanel() {
		return leftMainPanel;
	}

	public void setLeftMainPanel(JPanel leftMainPanel) {
		this.leftMainPanel = leftMainPanel;
	}
	public JPanel getTipPanel() {
		return tipPanel;
	}
	public void setTipPanel(JPanel tipPanel) {
		this.tipPanel = tipPanel;
	}

	public ResourceTree getResourceTree() {
		return resourceTree;
	}

	public void setResourceTree(ResourceTree resourceTree) {
		this.resourceTree = resourceTree;
	}

	public JButton[] getActions() {
		return actions;
	}
	/**
	 * The previous buttons are not removed first, so the new ones are appended after whatever the
	 * toolbar already holds.
	 */
	public void setActions(JButton[] actions) {
		this.actions = actions;
		updateMenu();
	}
	// 更新菜单命令
	public void updateMenu() {
		// actions must already be set, because iterating a null array throws here.
		for(JButton b : actions){
			this.toolBarPanel.add(b);
		}
	}

	public JPanel getToolBar() {
		toolBarPanel.setLayout(flowlayout);
		return toolBarPanel;
	}


	public AbstractUIFunclet(FunctionObject funcObj){
		super(funcObj);
		init();
	}



	/**
	 * Order matters: initData adds the listener to the tree and fills the right panel that initUI
	 * has laid out, and initDetailData then disables the detail widgets that both earlier steps
	 * have set up.
	 */
	private void init() {
		initUI();
		initData();
		initDetailData();
	}

	//初始化详细信息
	private void initDetailData() {
		// This repeats the enable(false) that initData already ran, and then also disables the
		// subject component and the two operation panels as whole components.
		this.getRightMainPanel().getFunclet().enable(false);
		this.getRightMainPanel().getRuleNameTextField().setEnabled(false);
		this.getRightMainPanel().getOrdinaryOpPanel().setEnabled(false);
		this.getRightMainPanel().getRelationAndLifeCycleOpPanel().setEnabled(false);
		this.getRightMainPanel().getSelectedSubjectComponent().setEnabled(false);

	}

	// 初始化数据
	private void initData() {
		//初始化规则列表数据
		BooleanTableModel rules =new BooleanTableModel();
		// Each table starts with a fresh, empty model; rows appear only when a tree click fills
		// them through RightManagerHelper.
		this.getRightMainPanel().getRuleTable().setModel(rules);
		//初始化主体列表数据
		UserModel usermodel=new UserModel();
		this.getRightMainPanel().getUserTable().setModel(usermodel);
		RoleModel roleModel =new RoleModel();
		this.getRightMainPanel().getRoleTable().setModel(roleModel);
		UserGroupModel ugModel =new UserGroupModel();
		this.getRightMainPanel().getUserGroupTable().setModel(ugModel);

		addResourceTreeSelectListener();

		// 主右侧工具栏添加内容
		NewAction add = new NewAction("新增");
		add.setDragEnable(true);
		add.setFunclet(this);
		EditAction edit = new EditAction("编辑");
		edit.setDragEnable(true);
		edit.setFunclet(this);
		RefreshAction refresh = new RefreshAction("刷新");
		refresh.setFunclet(this);
		refresh.setDragEnable(true);
		DelAction del = new DelAction("删除");
		del.setFunclet(this);
		del.setDragEnable(true);
		SaveRuleAction save = new SaveRuleAction("保存");
		save.setFunclet(this);
		save.setDragEnable(true);

		CheckRightAction checkRight = new CheckRightAction("查看授权结果");
		checkRight.setFunclet(this);
		checkRight.setDragEnable(true);

		// The order of these calls sets the toolbar order (new, refresh, delete, save, edit, check
		// result), which differs from the order in which the actions are created.
		getRightMainPanel().getRightCenterToolBar().add(add);
		getRightMainPanel().getRightCenterToolBar().add(refresh);
		getRightMainPanel().getRightCenterToolBar().add(del);
		getRightMainPanel().getRightCenterToolBar().add(save);
		getRightMainPanel().getRightCenterToolBar().add(edit);
		getRightMainPanel().getRightCenterToolBar().add(checkRight);

		// 显示主体选择按钮
		SelectUserAction selectUser = new SelectUserAction("选择用户");
		selectUser.setFunclet(this);
		SelectRoleAction selectRole = new SelectRoleAction("选择角色");
		selectRole.setFunclet(this);
		SelectDepAction selectDep = new SelectDepAction("选择用户组");
		selectDep.setFunclet(this);
		// The subject and operation buttons must be registered before the enable(false) below,
		// because enable iterates both arrays.
		getRightMainPanel().setSubjectActions(new JButton[]{selectUser, selectRole, selectDep});
		
		//显示操作选择按钮
		OpsAllClearAction clear = new OpsAllClearAction("清空");
		clear.setFunclet(this);
		OpsAllSelectAction allSelect = new OpsAllSelectAction("全选");
		allSelect.setFunclet(this);
		getRightMainPanel().setOperationActions(new JButton[]{clear, allSelect});
		
		// All editing controls start disabled until a tree selection and an action enable them.
		enable(false);
		
	}

	// 初始化UI
	private void initUI() {
		// These constraints are built here because getLeftMain, called further down in this
		// method, places the locate field with them. The 0.7 weight and horizontal fill let the
		// field stretch, while the locate button keeps its preferred size.
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.weightx = 0.7;
		gbc.weighty = 1.0;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		this.setBackground(Color.WHITE);
		this.setLayout(new BorderLayout(0,0));

		// During construction actions has not been set yet, so this returns an empty toolbar;
		// buttons arrive later through setActions.
		add(getToolBar(actions), BorderLayout.NORTH);
		// The right panel needs this reference before it is placed in the split pane, so its own
		// widgets can reach the funclet.
		getRightMainPanel().setFunclet(this);
		add(getSplitPane(JSplitPane.HORIZONTAL_SPLIT, getLeftMain(), getRightMainPanel()), BorderLayout.CENTER);
	}
	private JPanel getToolBar(JButton[] buttons) {
		toolBarPanel.setLayout(flowlayout);
		// A null button array is allowed and leaves the toolbar empty.
		if (buttons == null) {
			return toolBarPanel;
		}
		for (JButton button : buttons) {
			toolBarPanel.add(button);
		}
		return toolBarPanel;
	}

	// 左侧面板--业务类型资源树
	private JPanel getLeftMain() {
		// Builds the content into the existing leftMainPanel field, so calling this more than once
		// would add a second set of child panels.
		leftMainPanel.setLayout(new BorderLayout());
		JPanel leftNorthPanel = new JPanel();
		JPanel leftCenterPanel = new JPanel();
		JPanel leftSouthPanel = new JPanel();
		JScrollPane jscrollPane = new JScrollPane();
		leftMainPanel.add(leftNorthPanel, BorderLayout.NORTH);
		leftMainPanel.add(leftCenterPanel, BorderLayout.CENTER);
		leftMainPanel.add(leftSouthPanel, BorderLayout.SOUTH);
		leftCenterPanel.setLayout(new BorderLayout());

		leftCenterPanel.add(jscrollPane, BorderLayout.CENTER);
		jscrollPane.getViewport().add(this.resourceTree);

		final JTextField textField = new JTextField();
		JButton sel = new JButton("定位");

		leftNorthPanel.setLayout(new GridBagLayout());
		// Only the text field uses gbc; the button is added with default constraints and keeps its
		// natural size.
		leftNorthPanel.add(textField, gbc);
		leftNorthPanel.add(sel);
		
		// Locate by exact, case-sensitive type name after trimming. The model is reloaded first,
		// then walked in postorder, so children are visited before their parents. If two nodes
		// share a name, the deeper one is found and selected first. Selecting the path does not
		// fire the mouse listener, so rules are not loaded until the user clicks.
		sel.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				String typeName = textField.getText().trim();
				DefaultTreeModel model = (DefaultTreeModel)resourceTree.getModel();
				model.reload();

				TreeNode root = (TreeNode)model.getRoot();
				PostorderEnumeration enumeration = new PostorderEnumeration(root);
				while(enumeration.hasMoreElements()){
					DefaultMutableTreeNode element = (DefaultMutableTreeNode)enumeration.nextElement();
					if(element.getUserObject() instanceof BtmItemWrapper){
						BtmItemWrapper wrapper = (BtmItemWrapper)element.getUserObject();
						if(wrapper!=null&&wrapper.btmItem!=null&&wrapper.btmItem.name.equals(typeName)){
							TreeNode[] path = element.getPath();
							TreePath treePath = new TreePath(path);
							resourceTree.setSelectionPath(treePath);
							return;
						}
					}
				}
				
				// Reached only when no node matched. An empty entry gets a prompt to type a name,
				// and any other text gets a not-found message that quotes the name in braces, e.g.
				// "{ Part }".
				if(typeName.equals("")){
					JOptionPane.showMessageDialog(LogonApplication.frame, "请输入业务类型","提示",JOptionPane.INFORMATION_MESSAGE);
				}else{
					JOptionPane.showMessageDialog(LogonApplication.frame, "{ " + typeName + " }" + "业务类型不存在","提示",JOptionPane.INFORMATION_MESSAGE);
				}
			}
			
		});
		
		// Same search as the locate button, triggered by pressing Enter in the field; it reads the
		// text from the event source rather than the captured field.
		textField.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				JTextField text = (JTextField)e.getSource();
				String typeName = text.getText().trim();
				DefaultTreeModel model = (DefaultTreeModel)resourceTree.getModel();
				model.reload();

				TreeNode root = (TreeNode)model.getRoot();
				PostorderEnumeration enumeration = new PostorderEnumeration(root);
				while(enumeration.hasMoreElements()){
					DefaultMutableTreeNode element = (DefaultMutableTreeNode)enumeration.nextElement();
					if(element.getUserObject() instanceof BtmItemWrapper){
						BtmItemWrapper wrapper = (BtmItemWrapper)element.getUserObject();
						if(wrapper!=null&&wrapper.btmItem!=null&&wrapper.btmItem.name.equals(typeName)){
							TreeNode[] path = element.getPath();
							TreePath treePath = new TreePath(path);
							resourceTree.setSelectionPath(treePath);
							return;
						}
					}
				}
				
				if(typeName.equals("")){
					JOptionPane.showMessageDialog(LogonApplication.frame, "请输入业务类型","提示",JOptionPane.INFORMATION_MESSAGE);
				}else{
					JOptionPane.showMessageDialog(LogonApplication.frame, "{ " + typeName + " }" + "业务类型不存在","提示",JOptionPane.INFORMATION_MESSAGE);
				}
				
				
			}
		});

		// Six buttons that expand the tree to depths 1 through 6; each ExpandAction gets this
		// panel and its depth.
		leftSouthPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
		ExpandAction one = new ExpandAction("1");
		one.setFunclet(this);
		one.setLevel(1);
		leftSouthPanel.add(one);
		ExpandAction two = new ExpandAction("2");
		two.setFunclet(this);
		two.setLevel(2);
		leftSouthPanel.add(two);
		ExpandAction three = new ExpandAction("3");
		three.setFunclet(this);
		three.setLevel(3);
		leftSouthPanel.add(three);
		ExpandAction four = new ExpandAction("4");
		four.setFunclet(this);
		four.setLevel(4);
		leftSouthPanel.add(four);
		ExpandAction five = new ExpandAction("5");
		five.setFunclet(this);
		five.setLevel(5);
		leftSouthPanel.add(five);
		ExpandAction six = new ExpandAction("6");
		six.setFunclet(this);
		six.setLevel(6);
		leftSouthPanel.add(six);
		return leftMainPanel;

	}

	// 整合SPLIT面板
	private JSplitPane getSplitPane(int type, JComponent one, JComponent other) {
		JSplitPane centerPanel = new JSplitPane(type, one, other);
		// The divider starts at one fifth of the screen width, e.g. 384 pixels on a
		// 1920-pixel-wide screen.
		centerPanel.setDividerLocation(Toolkit.getDefaultToolkit().getScreenSize().width / 5);
		centerPanel.setOneTouchExpandable(true);
		return centerPanel;
	}

	/**
	 * 控制控件是否可用
	 * @param value
	 */
	@Override
	public void enable(boolean value){
		//模块右上 规则详细信息
		getRightMainPanel().getRuleNameTextField().setEnabled(value);
		// Because Component.setEnabled delegates to enable(boolean), calling setEnabled on this
		// panel also lands here. This override changes only the listed child widgets and not the
		// panel's own enabled flag.
		getRightMainPanel().getRuleTypeComboBox().setEnabled(value);
		for(JButton button : getRightMainPanel().getSubjectActions()){
			button.setEnabled(value);
		}
		for(JButton button : getRightMainPanel().getOperationActions()){
			button.setEnabled(value);
		}

		//操作 通用
		JCheckBox[] checkBoxs=((OrdinaryOpPanel)this.getRightMainPanel().getOrdinaryOpPanel()).getOpCheckBoxs();
		for(int i=0;i<checkBoxs.length;i++){
			JCheckBox cb=checkBoxs[i];
			cb.setEnabled(value);
		}
		//操作 关系+生命周期
		JCheckBox[] rlcheckBoxs=((RelationAndLifeCycleOpPanel)this.getRightMainPanel().getRelationAndLifeCycleOpPanel()).getOpCheckBoxs();
		for(int i=0;i<rlcheckBoxs.length;i++){
			JCheckBox cb=rlcheckBoxs[i];
			cb.setEnabled(value);
		}

	}
	/**
	 * 返回当前面板
	 */
	public AbstractUIFunclet getFunclet(){
		// Lets anonymous listeners inside this class reach the panel without the outer-class
		// syntax.
		return this;
	}

	/**
	 * 树形结构中选中树时添加规则信息到表格中操作
	 */
	public void addResourceTreeSelectListener() {
		// The listener reacts to mouse clicks only, so selection changes made by keyboard or by
		// the locate search do not load rules.
		ResourceTree tree=this.getFunclet().getResourceTree();
		tree.addMouseListener(new MouseListener() {

			@Override
			public void mouseReleased(MouseEvent e) {

			}

			@Override
			public void mousePressed(MouseEvent e) {

			}

			@Override
			public void mouseExited(MouseEvent e) {

			}

			@Override
			public void mouseEntered(MouseEvent e) {

			}

			@Override
			public void mouseClicked(MouseEvent e) {
				// Works from the tree's current selection after the click, and does nothing when
				// nothing is selected.
				ResourceTree resource=(ResourceTree)e.getSource();
				TreePath path=resource.getSelectionPath();
				if (path==null) {
					return;
				}
				DefaultMutableTreeNode node = (DefaultMutableTreeNode) path.getLastPathComponent();
				// Every non-root node is assumed to carry a BtmItemWrapper. The rules are loaded
				// first, then the relation and lifecycle operations for the type, then its
				// ordinary operations.
				if (!node.isRoot()) {
					BtmItemWrapper bizItem=(BtmItemWrapper)node.getUserObject();
					//查询使用该业务对象的规则，填充到列表中
					GrandValue []dataSets = RightManagerHelper.getRightDatas(bizItem.btmItem.name);
					//将上面查询的数据填充到授权列表
					RightManagerHelper.setRuleListDatas(getFunclet(), dataSets, bizItem.btmItem.name);
					//设置流程节点选择内容
					initLcOfOperationPanel(bizItem.btmItem);
					//初始化通用操作
					initActions(bizItem.btmItem.name);
				}else {
					//清除所有信息
					RightManagerHelper.clear(getFunclet());
				}
				// Whether the click hit a type or the root, it always ends with the rule detail
				// widgets and both halves of the right panel disabled.
				enable(false);
				getRightMainPanel().getLeft().setEnabled(false);
				getRightMainPanel().getRight().setEnabled(false);
			}
		});
	}

	/**
	 * Asks ActionConstants for the type's actions of kind "business" and passes the resulting map
	 * straight to the ordinary operation panel, which rebuilds its checkboxes from it.
	 */
	private void initActions(String typeName) {

		/*
		 *=========操作类型显示==================begin
		 */
		//将需要显示的操作都查询出来 通用操作
		Map<String,String> operations = ActionConstants.getInstance().getAllActionNamesByType(typeName,"business");
		((OrdinaryOpPanel)this.getRightMainPanel().getOrdinaryOpPanel()).setOperations(operations);
		/*=========操作类型显示==================end*/
	}


	/**
	 * 树形结构中选中树时识别出业务对象显示其流程节点和只显示关联对象内容
	 * @param btm
	 */
	public void initLcOfOperationPanel(BtmItem btm){
		//清空所有的已经渲染出来的详细信息
		this.getRightMainPanel().getRelationAndLifeCycleOpPanel().removeAll();

		/*
		 * ============基本信息参数============begin
		 */
		LinkType[] links = null;
		// Stays null when no lifecycle's name equals btm.lifeCycle or when a lookup throws; the
		// transition step below handles null by using an empty array.
		LifeCyle lifeCycle = null;
		try{
			// Fetches link types for this business type with "from" passed as the direction
			// argument.
			links = LinkTypeProvider.getInstance().getLinkTypeByBtmName(btm.name,"from");
			LifeCyle[] lifeCyles= LifeCycleProvider.getInstance().getLifeCyles() ;
			for(int m=0;m<lifeCyles.length;m++){
				// Matches by lifecycle name against the type's lifeCycle field; the first match
				// wins.
				if(lifeCyles[m].name.equals(btm.lifeCycle)){
					lifeCycle=lifeCyles[m];
					break;
				}
			}
		}catch(Throwable e){
			// Any failure from either provider, including Errors, is only printed, and the method
			// continues with whatever values were set before it.
			e.printStackTrace();
		}

		/*
		 * ============基本信息参数============end
		 */


		/*
		 *=========操作类型显示==================begin
		 */

		//关联关系操作名称集合
		List<String> rloperations  = new ArrayList<String>();
		List<String> rloperationsChina  = new ArrayList<String>();

		//获取关联关系专用操作
		Map<String,String> linkActions = ActionConstants.getInstance().getAllActionNamesByType(btm.name,"link");

		// Left null when the type has no link actions, which makes the loop below add nothing for
		// any link.
		Set<String>keys = null;
		if(linkActions.size()>0){
			keys = linkActions.keySet();
		}

		/*
		 * 将关联关系相关的操作放到新的集合中进行渲染
		 */
		for(int i=0;i<links.length;i++){
			if(keys!=null&&keys.size()!=0){
				//循环选项
				Iterator<String> iterator = keys.iterator();
				while(iterator.hasNext()){
					String key = iterator.next();
					// Each link is crossed with each link action. For link L and map entry K
					// mapped to V, the first list gets "L.V" and the second gets "L.K", so both
					// lists stay in step for link operations.
					rloperations.add(links[i].name+"."+linkActions.get(key));
					rloperationsChina.add(links[i].name+"."+key);
				}
			}
		}
		//生命周期操作添加到集合中


		TransitionVO []transitions = null;
		// A type with no matching lifecycle contributes no transition operations.
		if(lifeCycle!=null){
			transitions = lifeCycle.routes;
		}else{
			transitions = new TransitionVO[0];
		}

		for(int j=0;j<transitions.length;j++){
			// Transitions are added only to the first list, as lifecycle name, dot, connect value,
			// with no entry in the second list. For example, 2 links with 3 actions each plus 4
			// transitions give 10 names but only 6 display names.
			rloperations.add(lifeCycle.name+"."+transitions[j].connect);
		}
		((RelationAndLifeCycleOpPanel)this.getRightMainPanel().getRelationAndLifeCycleOpPanel()).setOperations(rloperations.toArray(new String[rloperations.size()]),rloperationsChina.toArray(new String[rloperationsChina.size()]));
		/*
		 * 关联关系CheckBox
		 */
		JCheckBox[] rlcheckBoxs=((RelationAndLifeCycleOpPanel)this.getRightMainPanel().getRelationAndLifeCycleOpPanel()).getOpCheckBoxs();
		// The rebuilt checkboxes start disabled to match the read-only state set after a tree
		// click.
		for(int i=0;i<rlcheckBoxs.length;i++){
			JCheckBox cb=rlcheckBoxs[i];
			cb.setEnabled(false);
		}
		/*=========操作类型显示==================end*/
	}


	//权限校验测试函数
	public static void main(String[]args){
		// Stand-alone check of the rights service: it fills a CheckValue with users, roles,
		// business type, operation and object ids, then asks the server which operations apply.
		CheckValue params=new CheckValue();
		try {
			params.users="1" ;//加载指定权限的用户
			params.roles="测试角色";//加载指定权限的角色
			params.userGroups="";//加载指定权限的用户组;
			params.paramValues="";//条件参数值;
			params.businesstype ="PartClsf";//业务类型
			params.opname="mody";//操作类型
			params.objectmoid="";   //需要验证的主体的实例，既可以是业务对象(objectoid赋值)，也可以是主体的角色分配信息（objectmoid和objectroid赋值）
			params.objectroid="";
			params.objectoid="D2AB2C96-9BF4-AB14-BEF9-85CFF0036D0B";
			// The result is a colon-separated list of "name,value" pairs. For example, "a,1:b,2"
			// becomes two OpItems, (a,1) and (b,2).
			String where =RightManagerHelper.getCheckRightService().check(params);
			String[] ops=where.split(":");
			List<OpItem> opitems=new ArrayList<OpItem>();
			for(String s:ops){
				// Empty segments, such as the one a trailing colon leaves, are skipped. Every
				// other segment must contain a comma, or op[1] throws.
				if (s==null||s.equals("")) continue;
				OpItem item =new OpItem();
				String []op=s.split(",");
				item.setName(op[0]);
				item.setValue(op[1]);
				opitems.add(item);
			}
		} catch (VCIError e) {
			// Only VCIError is caught and printed; other runtime exceptions propagate out of main.
			e.printStackTrace();
		}
	}

	/**
	 * Each IModuleShow method here returns null, so the panel supplies no user, role, module
	 * component, name, icon or info through that interface.
	 */
	@Override
	public String getUserID() {
		return null;
	}

	@Override
	public String getRoleID() {
		return null;
	}

	@Override
	public JPanel getModuleComponent() {
		return null;
	}
	@Override
	public String getModuleName() {
		return null;
	}
	@Override
	public String getIconName() {
		return null;
	}
	@Override
	public String getModuleShowInfo() {
		return null;
	}
}
