package com.dt.radio.mobile.settings;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dt.radio.mobile.DrawableIds;
import com.dt.radio.mobile.gesture.CardStuntAnimation;
import com.dt.radio.mobile.gesture.StuntAnimationProvider;
import com.dt.radio.mobile.menu.PageBase;
import com.dt.radio.mobile.ui.page.TitledPage;
import com.v.mobile.ui.widget.BaseLayout;
import com.v.mobile.ui.widget.RelativeParams;
import com.v.mobile.ui.widget.ScreenMetrics;

public class AboutPage extends TitledPage {
	/**
	 * Package-private and set once in the constructor, so classes in this package that hold the
	 * page can call the host through it, as the feedback helpers do with FeedbackPage.
	 */
	PageBase activity;

	public AboutPage(PageBase activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	protected void runStuntAnimation(long delay) {
		// The page's stunt animation is run as an AboutCloseTask posted after the given delay, not
		// started here.
		postDelayed(new AboutCloseTask(this), delay);
	}

	@Override
	protected void buildContent(Context context, ScreenMetrics metrics, BaseLayout layoutContent) {
		// This full-size backdrop is added first, so the scroll view added at the end of this
		// method sits on top of it.
		View viewBackground = new View(context);
		viewBackground.setBackgroundColor(-1644826);
		layoutContent.addChild(viewBackground, new RelativeParams(context, 0, 0, 0, 0, -1.0F, -1.0F));
		
		ScrollView scrollView = new ScrollView(context);
		scrollView.setFadingEdgeLength(0);
		
		// A ScrollView holds a single child, so every row is a child of this one layout. It uses
		// the same background value as the backdrop so that scrolled areas match.
		BaseLayout layoutInnerContent = new BaseLayout(context);
		layoutInnerContent.setBackgroundColor(-1644826);
		scrollView.addView(layoutInnerContent, new RelativeParams(context, 0, 0, 0, 0, -1.0F, -1.0F));

		// Label_Logo
		ImageView imageViewLogo = new ImageView(context);
		imageViewLogo.setBackgroundResource(DrawableIds.icon_logo);
		layoutInnerContent.addChild(imageViewLogo, new RelativeParams(context, 0, 0, 15, 0, -2.0F, -2.0F).centerHorizontal());

		// *******************版本**************************
		// View_Verion
		View viewVersion = new View(context);
		// This filled block frames the version rows: both buttons and the splitter align their
		// edges to it rather than to each other.
		viewVersion.setBackgroundColor(-12105913);
		layoutInnerContent.addChild(viewVersion, new RelativeParams(context, 8, 8, 15, 0, -1.0F, 85.0F).below(imageViewLogo));

		// Label_Version
		Button btVersion = new Button(context);
		btVersion.setText("版本");
		btVersion.setTextSize(16);
		btVersion.setTextColor(-12105913);
		btVersion.setGravity(Gravity.LEFT);
		// Aligned to the top, left and right of viewVersion, so it covers the upper row of the
		// block.
		layoutInnerContent.addChild(btVersion, new RelativeParams(context, 1, 1, 1, 1, -1.0F, 42.0F).alignTop(viewVersion).alignLeft(viewVersion).alignRight(viewVersion));
        //版本监听器
		btVersion.setOnClickListener(new VersionClickListener(this));
		
		// Label_Value
		TextView labelVersion = new TextView(context);
		// The version text is a literal and is not read from the installed package, so it must be
		// edited by hand whenever it changes.
		labelVersion.setText("1.6正式版");
		labelVersion.setTextSize(16);
		labelVersion.setTextColor(-12105913);
		// Aligned to btVersion's right edge and added after it, so the value is drawn over the
		// right end of the button.
		layoutInnerContent.addChild(labelVersion, new RelativeParams(context, 1, 6, 8, 0, -2.0F, -2.0F).alignTop(viewVersion).alignRight(btVersion));

		// Splitter_Version
		View hSplitterVersion = new View(context);
		hSplitterVersion.setBackgroundColor(-12105913);
		// A line pinned to the version button's bottom edge that separates the two rows of the
		// block.
		layoutInnerContent.addChild(hSplitterVersion, new RelativeParams(context, 0, 0, 0, 0, -1.0F, 1.0F).alignBottom(btVersion).alignLeft(viewVersion).alignRight(viewVersion));

		// Button_CheckForUpdate
		Button btCheckForUpdate = new Button(context);
		btCheckForUpdate.setText("检查更新");
		btCheckForUpdate.setTextSize(16);
		btCheckForUpdate.setTextColor(-12105913);
		btCheckForUpdate.setGravity(Gravity.LEFT);
		// Placed below the splitter and aligned to the bottom of viewVersion, so it fills the
		// lower row of the block.
		layoutInnerContent.addChild(btCheckForUpdate, new RelativeParams(context, 1, 1, 0, 1, -1.0F, 42.0F).below(hSplitterVersion).alignLeft(viewVersion).alignRight(viewVersion).alignBottom(viewVersion));
		//检查更新监听器
		btCheckForUpdate.setOnClickListener(new CheckUpdateClickListener(this));
		
		// Label_Notice
		TextView labelNotice = new TextView(context);
		labelNotice.setText("一、资费说明");
		labelNotice.setTextSize(16);
		labelNotice.setTextColor(Color.BLACK);
		// below(viewVersion) starts the text section under the framed block, and each later label
		// chains below the one before it.
		layoutInnerContent.addChild(labelNotice, new RelativeParams(context, 5, 0, 10, 0, -2.0F, -2.0F).below(viewVersion).alignLeft(viewVersion));

		// Label_NoticeValue
		TextView labelNoticeValue = new TextView(context);
		labelNoticeValue.setText("　　本软件的下载,安装和使用完全免费,"
						+ "不收取任何费用,下载和使用过程中产生的GPRS流量,由运营商收取,具体收费标准请咨询当地移动运营商.");
		labelNoticeValue.setTextSize(15);
		labelNoticeValue.setTextColor(Color.BLACK);
		labelNoticeValue.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		// Adds 3 dp, converted to pixels, between lines while keeping the spacing multiplier at 1.
		labelNoticeValue.setLineSpacing(this.dpToPx(3), 1);
		layoutInnerContent.addChild(labelNoticeValue, new RelativeParams(context, 0, 5, 10, 0, -2.0F, -2.0F).below(labelNotice).alignLeft(labelNotice).alignRight(viewVersion));

		// Label_License(版权申明)
		TextView labelLicense = new TextView(context);
		labelLicense.setText("二、版权声明");
		labelLicense.setTextSize(16);
		labelLicense.setTextColor(Color.BLACK);
		layoutInnerContent.addChild(labelLicense, new RelativeParams(context, 0, 0, 10, 0, -2.0F, -2.0F).below(labelNoticeValue).alignLeft(labelNotice));

		// Label_LicenseValue
		TextView labelLicenseValue = new TextView(context);
		labelLicenseValue.setText("　　用户在本软件所获取的信息或数据,均来自互联网;所有从互联网上获取的信息或数据,均仅提供给访问者所研究和试听,请遵守著作权法以及其他相关的法流法规的规定,用户通过本软件适用互联网资源,视为用户明了并承诺自己承担所有相关法律责任,本软件的在线资源以及网络功能与百度及其他互联网相关服务方链接,与之关联的所有服务及内容由百度与其他互联网相关服务方提供,在使用本软件之前,请您务必仔细阅读并透彻理解百度与互联网相关服务的免责声明、知识产权说明、权利保护声明、著作权保护声明等.本软件的新闻内容音频版权均由本公司所有,若有非法传播,销售,利用其内容盈利等行为,本公司将追究其相应的法律责任!若本软件书籍内容原作者不愿意在本网站刊登内容,请及时与我们联系,予以删除.");
		labelLicenseValue.setTextSize(15);
		labelLicenseValue.setTextColor(Color.BLACK);
		labelLicenseValue.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		labelLicenseValue.setLineSpacing(dpToPx(3), 1);
		layoutInnerContent.addChild(labelLicenseValue, new RelativeParams(context, 0, 5, 10, 0, -2.0F, -2.0F).alignLeft(labelLicense).below(labelLicense).alignRight(viewVersion));

		// Label_Developer(开发团队)
		TextView labelDeveloper = new TextView(context);
		labelDeveloper.setText("开发团队:示例网旗下音频中心");
		labelDeveloper.setTextSize(15);
		labelDeveloper.setTextColor(-12105913);
		layoutInnerContent.addChild(labelDeveloper, new RelativeParams(context, 0, 0, 0, 0, -2.0F, -2.0F).below(labelLicenseValue).alignLeft(labelLicenseValue).alignRight(viewVersion));

		// Label_Coopyright(版权所有)
		TextView labelCopyright = new TextView(context);
		labelCopyright.setText("©示例网版权所有");
		labelCopyright.setTextSize(15);
		labelCopyright.setTextColor(-12105913);
		layoutInnerContent.addChild(labelCopyright, new RelativeParams(context, 0, 0, 0, 10, -2.0F, -2.0F).below(labelDeveloper).alignLeft(labelDeveloper).alignRight(viewVersion));
		
		// Added after the backdrop so that it is drawn, and receives touches, above it.
		layoutContent.addChild(scrollView, new RelativeParams(context, 0, 0, 0, 0, -1.0F, -1.0F));

		// **************更新************************
		// 版本颜色选择器
	    StateListDrawable btVersionState = new StateListDrawable();
	    // StateListDrawable uses the first entry whose state set matches. The selected and pressed
	    // entries must therefore come before the plain enabled one, and the empty set comes last
	    // as the catch-all.
	    btVersionState.addState(new int[]{android.R.attr.state_selected, android.R.attr.state_enabled}, 
	                   new ColorDrawable(-9196319));
	    btVersionState.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled},
	                   new ColorDrawable(-9196319));
	    btVersionState.addState(new int[]{android.R.attr.state_enabled}, 
	                   new ColorDrawable(-855310));
	    btVersionState.addState(new int[]{}, 
	                   new ColorDrawable(-855310));
	    //上面是版本的选择器，下面是更新的选择器
	    StateListDrawable btUpateState = new StateListDrawable();
	    btUpateState.addState(new int[]{android.R.attr.state_selected, android.R.attr.state_enabled}, 
	                   new ColorDrawable(-9196319));
	    btUpateState.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled},
	                   new ColorDrawable(-9196319));
	    btUpateState.addState(new int[]{android.R.attr.state_enabled}, 
	                   new ColorDrawable(-855310));
	    btUpateState.addState(new int[]{}, 
	                   new ColorDrawable(-855310));
	    btVersion.setBackgroundDrawable(btVersionState);//颜色编辑器设置到按钮上
	    btCheckForUpdate.setBackgroundDrawable(btUpateState);//颜色编辑器设置到按钮上
	}

	@Override
	protected StuntAnimationProvider getStuntAnimation() {
		// The animation is sized from the current screen width and height each time it is
		// requested.
		return new CardStuntAnimation(getScreenWidth(), this.getScreenHeight());
	}

	@Override
	protected String getTitle() {
		return "关于声悦";
	}

}
