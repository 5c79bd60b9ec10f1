package com.zalladex.project.tools.configapp;

public final class R {
  private R() {}

  public static final class anim {
    public static int progress_rotate = 2130968622;

    public static int window_scale_in = 2130968623;

    public static int window_scale_out = 2130968624;

    private anim() {}
  }

  public static final class array {
    public static int device_model_items = 2130903040;

    public static int fcms_device_type = 2130903041;

    public static int fcms_device_type_code = 2130903042;

    private array() {}
  }

  public static final class attr {
    public static int DialogSpotColor = 2130771968;

    public static int DialogSpotCount = 2130771969;

    public static int DialogTitleAppearance = 2130771970;

    public static int DialogTitleText = 2130771971;

    public static int imageSrc = 2130772529;

    public static int text = 2130773065;

    private attr() {}
  }

  public static final class color {
    public static int amber = 2131099675;

    public static int app_background_color = 2131099678;

    public static int bg_activity_grey = 2131099683;

    public static int bg_activity_white = 2131099684;

    public static int black = 2131099685;

    public static int blue = 2131099686;

    public static int blue_grey = 2131099687;

    public static int brown = 2131099694;

    public static int colorAccent = 2131099701;

    public static int colorPrimary = 2131099702;

    public static int colorPrimaryDark = 2131099703;

    public static int color_007fea = 2131099704;

    public static int color_00ad0c = 2131099705;

    public static int color_00ff33 = 2131099706;

    public static int color_02bcb8 = 2131099707;

    public static int color_0d0d0d = 2131099708;

    public static int color_0db320 = 2131099709;

    public static int color_3030300 = 2131099710;

    public static int color_666666 = 2131099711;

    public static int color_7a7a7a = 2131099712;

    public static int color_999999 = 2131099714;

    public static int color_aa_white = 2131099715;

    public static int color_b8b8b8 = 2131099716;

    public static int color_bfbfbf = 2131099717;

    public static int color_button_text = 2131099718;

    public static int color_c0cbcc = 2131099719;

    public static int color_c40303 = 2131099720;

    public static int color_c6cbcf = 2131099721;

    public static int color_c7c7c7 = 2131099722;

    public static int color_cccccc = 2131099723;

    public static int color_e0000000 = 2131099724;

    public static int color_e0e0e0 = 2131099725;

    public static int color_e2e2e8 = 2131099726;

    public static int color_e61303 = 2131099727;

    public static int color_e6e6e6 = 2131099728;

    public static int color_e8eaeb = 2131099729;

    public static int color_f0f0f0 = 2131099730;

    public static int color_f2f2f2 = 2131099731;

    public static int color_f65333 = 2131099732;

    public static int color_f8b9b4 = 2131099733;

    public static int color_fbac02 = 2131099734;

    public static int color_fefefe = 2131099735;

    public static int color_item_bg = 2131099736;

    public static int color_item_text = 2131099737;

    public static int color_title_bg = 2131099738;

    public static int cyan = 2131099750;

    public static int dark_grey_color = 2131099751;

    public static int deep_orange = 2131099752;

    public static int deep_purple = 2131099753;

    public static int deep_red = 2131099754;

    public static int default_divider = 2131099755;

    public static int default_red = 2131099756;

    public static int default_text = 2131099757;

    public static int disabled_color = 2131099800;

    public static int fanvil_red = 2131099803;

    public static int green = 2131099806;

    public static int green_color = 2131099807;

    public static int grey = 2131099808;

    public static int grey100 = 2131099809;

    public static int grey200 = 2131099810;

    public static int grey300 = 2131099811;

    public static int grey400 = 2131099812;

    public static int grey50 = 2131099813;

    public static int grey500 = 2131099814;

    public static int grey600 = 2131099815;

    public static int grey700 = 2131099816;

    public static int grey800 = 2131099817;

    public static int grey900 = 2131099818;

    public static int grey_color = 2131099819;

    public static int header_background_color = 2131099820;

    public static int hint_text_666 = 2131099823;

    public static int hint_text_999 = 2131099824;

    public static int indigo = 2131099825;

    public static int light_blue = 2131099826;

    public static int light_green = 2131099827;

    public static int light_grey_color = 2131099828;

    public static int lime = 2131099829;

    public static int line_divider = 2131099830;

    public static int list_divider = 2131099831;

    public static int mask_color = 2131100167;

    public static int orange = 2131100355;

    public static int panda = 2131100356;

    public static int pink = 2131100357;

    public static int purple = 2131100366;

    public static int purple_200 = 2131100367;

    public static int purple_500 = 2131100368;

    public static int purple_700 = 2131100369;

    public static int red = 2131100370;

    public static int red_700 = 2131100371;

    public static int security_gray_color = 2131100378;

    public static int small_text = 2131100379;

    public static int subtitle_color = 2131100380;

    public static int teal = 2131100387;

    public static int teal_200 = 2131100388;

    public static int teal_700 = 2131100389;

    public static int textColorPrimary = 2131100390;

    public static int title_bar_center_text_color = 2131100391;

    public static int toolbar_color = 2131100392;

    public static int transparent = 2131100396;

    public static int transparent_40 = 2131100397;

    public static int transparent_75 = 2131100398;

    public static int viewBackground = 2131100399;

    public static int white = 2131100400;

    public static int white_50 = 2131100401;

    public static int windowBackground = 2131100402;

    public static int yellow = 2131100403;

    private color() {}
  }

  public static final class dimen {
    public static int dp_0_1 = 2131165328;

    public static int dp_0_5 = 2131165329;

    public static int dp_1 = 2131165330;

    public static int dp_10 = 2131165331;

    public static int dp_100 = 2131165332;

    public static int dp_101 = 2131165333;

    public static int dp_102 = 2131165334;

    public static int dp_103 = 2131165335;

    public static int dp_104 = 2131165336;

    public static int dp_105 = 2131165337;

    public static int dp_106 = 2131165338;

    public static int dp_107 = 2131165339;

    public static int dp_108 = 2131165340;

    public static int dp_109 = 2131165341;

    public static int dp_11 = 2131165342;

    public static int dp_110 = 2131165343;

    public static int dp_111 = 2131165344;

    public static int dp_112 = 2131165345;

    public static int dp_113 = 2131165346;

    public static int dp_114 = 2131165347;

    public static int dp_115 = 2131165348;

    public static int dp_116 = 2131165349;

    public static int dp_117 = 2131165350;

    public static int dp_118 = 2131165351;

    public static int dp_119 = 2131165352;

    public static int dp_12 = 2131165353;

    public static int dp_120 = 2131165354;

    public static int dp_121 = 2131165355;

    public static int dp_122 = 2131165356;

    public static int dp_123 = 2131165357;

    public static int dp_124 = 2131165358;

    public static int dp_125 = 2131165359;

    public static int dp_126 = 2131165360;

    public static int dp_127 = 2131165361;

    public static int dp_128 = 2131165362;

    public static int dp_129 = 2131165363;

    public static int dp_13 = 2131165364;

    public static int dp_130 = 2131165365;

    public static int dp_131 = 2131165366;

    public static int dp_132 = 2131165367;

    public static int dp_133 = 2131165368;

    public static int dp_134 = 2131165369;

    public static int dp_135 = 2131165370;

    public static int dp_136 = 2131165371;

    public static int dp_137 = 2131165372;

    public static int dp_138 = 2131165373;

    public static int dp_139 = 2131165374;

    public static int dp_14 = 2131165375;

    public static int dp_140 = 2131165376;

    public static int dp_141 = 2131165377;

    public static int dp_142 = 2131165378;

    public static int dp_143 = 2131165379;

    public static int dp_144 = 2131165380;

    public static int dp_145 = 2131165381;

    public static int dp_146 = 2131165382;

    public static int dp_147 = 2131165383;

    public static int dp_148 = 2131165384;

    public static int dp_149 = 2131165385;

    public static int dp_15 = 2131165386;

    public static int dp_150 = 2131165387;

    public static int dp_151 = 2131165388;

    public static int dp_152 = 2131165389;

    public static int dp_153 = 2131165390;

    public static int dp_154 = 2131165391;

    public static int dp_155 = 2131165392;

    public static int dp_156 = 2131165393;

    public static int dp_157 = 2131165394;

    public static int dp_158 = 2131165395;

    public static int dp_159 = 2131165396;

    public static int dp_16 = 2131165397;

    public static int dp_160 = 2131165398;

    public static int dp_161 = 2131165399;

    public static int dp_162 = 2131165400;

    public static int dp_163 = 2131165401;

    public static int dp_164 = 2131165402;

    public static int dp_165 = 2131165403;

    public static int dp_166 = 2131165404;

    public static int dp_167 = 2131165405;

    public static int dp_168 = 2131165406;

    public static int dp_169 = 2131165407;

    public static int dp_17 = 2131165408;

    public static int dp_170 = 2131165409;

    public static int dp_171 = 2131165410;

    public static int dp_172 = 2131165411;

    public static int dp_173 = 2131165412;

    public static int dp_174 = 2131165413;

    public static int dp_175 = 2131165414;

    public static int dp_176 = 2131165415;

    public static int dp_177 = 2131165416;

    public static int dp_178 = 2131165417;

    public static int dp_179 = 2131165418;

    public static int dp_18 = 2131165419;

    public static int dp_180 = 2131165420;

    public static int dp_181 = 2131165421;

    public static int dp_182 = 2131165422;

    public static int dp_183 = 2131165423;

    public static int dp_184 = 2131165424;

    public static int dp_185 = 2131165425;

    public static int dp_186 = 2131165426;

    public static int dp_187 = 2131165427;

    public static int dp_188 = 2131165428;

    public static int dp_189 = 2131165429;

    public static int dp_19 = 2131165430;

    public static int dp_190 = 2131165431;

    public static int dp_191 = 2131165432;

    public static int dp_192 = 2131165433;

    public static int dp_193 = 2131165434;

    public static int dp_194 = 2131165435;

    public static int dp_195 = 2131165436;

    public static int dp_196 = 2131165437;

    public static int dp_197 = 2131165438;

    public static int dp_198 = 2131165439;

    public static int dp_199 = 2131165440;

    public static int dp_1_5 = 2131165441;

    public static int dp_2 = 2131165442;

    public static int dp_20 = 2131165443;

    public static int dp_200 = 2131165444;

    public static int dp_201 = 2131165445;

    public static int dp_202 = 2131165446;

    public static int dp_203 = 2131165447;

    public static int dp_204 = 2131165448;

    public static int dp_205 = 2131165449;

    public static int dp_206 = 2131165450;

    public static int dp_207 = 2131165451;

    public static int dp_208 = 2131165452;

    public static int dp_209 = 2131165453;

    public static int dp_21 = 2131165454;

    public static int dp_210 = 2131165455;

    public static int dp_211 = 2131165456;

    public static int dp_212 = 2131165457;

    public static int dp_213 = 2131165458;

    public static int dp_214 = 2131165459;

    public static int dp_215 = 2131165460;

    public static int dp_216 = 2131165461;

    public static int dp_217 = 2131165462;

    public static int dp_218 = 2131165463;

    public static int dp_219 = 2131165464;

    public static int dp_22 = 2131165465;

    public static int dp_220 = 2131165466;

    public static int dp_221 = 2131165467;

    public static int dp_222 = 2131165468;

    public static int dp_223 = 2131165469;

    public static int dp_224 = 2131165470;

    public static int dp_225 = 2131165471;

    public static int dp_226 = 2131165472;

    public static int dp_227 = 2131165473;

    public static int dp_228 = 2131165474;

    public static int dp_229 = 2131165475;

    public static int dp_23 = 2131165476;

    public static int dp_230 = 2131165477;

    public static int dp_231 = 2131165478;

    public static int dp_232 = 2131165479;

    public static int dp_233 = 2131165480;

    public static int dp_234 = 2131165481;

    public static int dp_235 = 2131165482;

    public static int dp_236 = 2131165483;

    public static int dp_237 = 2131165484;

    public static int dp_238 = 2131165485;

    public static int dp_239 = 2131165486;

    public static int dp_24 = 2131165487;

    public static int dp_240 = 2131165488;

    public static int dp_241 = 2131165489;

    public static int dp_242 = 2131165490;

    public static int dp_243 = 2131165491;

    public static int dp_244 = 2131165492;

    public static int dp_245 = 2131165493;

    public static int dp_246 = 2131165494;

    public static int dp_247 = 2131165495;

    public static int dp_248 = 2131165496;

    public static int dp_249 = 2131165497;

    public static int dp_25 = 2131165498;

    public static int dp_250 = 2131165499;

    public static int dp_251 = 2131165500;

    public static int dp_252 = 2131165501;

    public static int dp_253 = 2131165502;

    public static int dp_254 = 2131165503;

    public static int dp_255 = 2131165504;

    public static int dp_256 = 2131165505;

    public static int dp_257 = 2131165506;

    public static int dp_258 = 2131165507;

    public static int dp_259 = 2131165508;

    public static int dp_26 = 2131165509;

    public static int dp_260 = 2131165510;

    public static int dp_261 = 2131165511;

    public static int dp_262 = 2131165512;

    public static int dp_263 = 2131165513;

    public static int dp_264 = 2131165514;

    public static int dp_265 = 2131165515;

    public static int dp_266 = 2131165516;

    public static int dp_267 = 2131165517;

    public static int dp_268 = 2131165518;

    public static int dp_269 = 2131165519;

    public static int dp_27 = 2131165520;

    public static int dp_270 = 2131165521;

    public static int dp_271 = 2131165522;

    public static int dp_272 = 2131165523;

    public static int dp_273 = 2131165524;

    public static int dp_274 = 2131165525;

    public static int dp_275 = 2131165526;

    public static int dp_276 = 2131165527;

    public static int dp_277 = 2131165528;

    public static int dp_278 = 2131165529;

    public static int dp_279 = 2131165530;

    public static int dp_28 = 2131165531;

    public static int dp_280 = 2131165532;

    public static int dp_281 = 2131165533;

    public static int dp_282 = 2131165534;

    public static int dp_283 = 2131165535;

    public static int dp_284 = 2131165536;

    public static int dp_285 = 2131165537;

    public static int dp_286 = 2131165538;

    public static int dp_287 = 2131165539;

    public static int dp_288 = 2131165540;

    public static int dp_289 = 2131165541;

    public static int dp_29 = 2131165542;

    public static int dp_290 = 2131165543;

    public static int dp_291 = 2131165544;

    public static int dp_292 = 2131165545;

    public static int dp_293 = 2131165546;

    public static int dp_294 = 2131165547;

    public static int dp_295 = 2131165548;

    public static int dp_296 = 2131165549;

    public static int dp_297 = 2131165550;

    public static int dp_298 = 2131165551;

    public static int dp_299 = 2131165552;

    public static int dp_2_5 = 2131165553;

    public static int dp_3 = 2131165554;

    public static int dp_30 = 2131165555;

    public static int dp_300 = 2131165556;

    public static int dp_301 = 2131165557;

    public static int dp_302 = 2131165558;

    public static int dp_303 = 2131165559;

    public static int dp_304 = 2131165560;

    public static int dp_305 = 2131165561;

    public static int dp_306 = 2131165562;

    public static int dp_307 = 2131165563;

    public static int dp_308 = 2131165564;

    public static int dp_309 = 2131165565;

    public static int dp_31 = 2131165566;

    public static int dp_310 = 2131165567;

    public static int dp_311 = 2131165568;

    public static int dp_312 = 2131165569;

    public static int dp_313 = 2131165570;

    public static int dp_314 = 2131165571;

    public static int dp_315 = 2131165572;

    public static int dp_316 = 2131165573;

    public static int dp_317 = 2131165574;

    public static int dp_318 = 2131165575;

    public static int dp_319 = 2131165576;

    public static int dp_32 = 2131165577;

    public static int dp_320 = 2131165578;

    public static int dp_321 = 2131165579;

    public static int dp_322 = 2131165580;

    public static int dp_323 = 2131165581;

    public static int dp_324 = 2131165582;

    public static int dp_325 = 2131165583;

    public static int dp_326 = 2131165584;

    public static int dp_327 = 2131165585;

    public static int dp_328 = 2131165586;

    public static int dp_329 = 2131165587;

    public static int dp_33 = 2131165588;

    public static int dp_330 = 2131165589;

    public static int dp_331 = 2131165590;

    public static int dp_332 = 2131165591;

    public static int dp_333 = 2131165592;

    public static int dp_334 = 2131165593;

    public static int dp_335 = 2131165594;

    public static int dp_336 = 2131165595;

    public static int dp_337 = 2131165596;

    public static int dp_338 = 2131165597;

    public static int dp_339 = 2131165598;

    public static int dp_34 = 2131165599;

    public static int dp_340 = 2131165600;

    public static int dp_341 = 2131165601;

    public static int dp_342 = 2131165602;

    public static int dp_343 = 2131165603;

    public static int dp_344 = 2131165604;

    public static int dp_345 = 2131165605;

    public static int dp_346 = 2131165606;

    public static int dp_347 = 2131165607;

    public static int dp_348 = 2131165608;

    public static int dp_349 = 2131165609;

    public static int dp_35 = 2131165610;

    public static int dp_350 = 2131165611;

    public static int dp_351 = 2131165612;

    public static int dp_352 = 2131165613;

    public static int dp_353 = 2131165614;

    public static int dp_354 = 2131165615;

    public static int dp_355 = 2131165616;

    public static int dp_356 = 2131165617;

    public static int dp_357 = 2131165618;

    public static int dp_358 = 2131165619;

    public static int dp_359 = 2131165620;

    public static int dp_36 = 2131165621;

    public static int dp_360 = 2131165622;

    public static int dp_365 = 2131165623;

    public static int dp_37 = 2131165624;

    public static int dp_370 = 2131165625;

    public static int dp_38 = 2131165626;

    public static int dp_39 = 2131165627;

    public static int dp_3_5 = 2131165628;

    public static int dp_4 = 2131165629;

    public static int dp_40 = 2131165630;

    public static int dp_400 = 2131165631;

    public static int dp_41 = 2131165632;

    public static int dp_410 = 2131165633;

    public static int dp_42 = 2131165634;

    public static int dp_422 = 2131165635;

    public static int dp_43 = 2131165636;

    public static int dp_44 = 2131165637;

    public static int dp_45 = 2131165638;

    public static int dp_46 = 2131165639;

    public static int dp_47 = 2131165640;

    public static int dp_472 = 2131165641;

    public static int dp_48 = 2131165642;

    public static int dp_49 = 2131165643;

    public static int dp_4_5 = 2131165644;

    public static int dp_5 = 2131165645;

    public static int dp_50 = 2131165646;

    public static int dp_500 = 2131165647;

    public static int dp_51 = 2131165648;

    public static int dp_52 = 2131165649;

    public static int dp_53 = 2131165650;

    public static int dp_54 = 2131165651;

    public static int dp_55 = 2131165652;

    public static int dp_56 = 2131165653;

    public static int dp_57 = 2131165654;

    public static int dp_58 = 2131165655;

    public static int dp_59 = 2131165656;

    public static int dp_6 = 2131165657;

    public static int dp_60 = 2131165658;

    public static int dp_600 = 2131165659;

    public static int dp_61 = 2131165660;

    public static int dp_62 = 2131165661;

    public static int dp_63 = 2131165662;

    public static int dp_64 = 2131165663;

    public static int dp_640 = 2131165664;

    public static int dp_65 = 2131165665;

    public static int dp_66 = 2131165666;

    public static int dp_67 = 2131165667;

    public static int dp_68 = 2131165668;

    public static int dp_69 = 2131165669;

    public static int dp_7 = 2131165670;

    public static int dp_70 = 2131165671;

    public static int dp_71 = 2131165672;

    public static int dp_72 = 2131165673;

    public static int dp_720 = 2131165674;

    public static int dp_73 = 2131165675;

    public static int dp_74 = 2131165676;

    public static int dp_75 = 2131165677;

    public static int dp_76 = 2131165678;

    public static int dp_77 = 2131165679;

    public static int dp_78 = 2131165680;

    public static int dp_79 = 2131165681;

    public static int dp_8 = 2131165682;

    public static int dp_80 = 2131165683;

    public static int dp_81 = 2131165684;

    public static int dp_82 = 2131165685;

    public static int dp_83 = 2131165686;

    public static int dp_84 = 2131165687;

    public static int dp_85 = 2131165688;

    public static int dp_86 = 2131165689;

    public static int dp_87 = 2131165690;

    public static int dp_88 = 2131165691;

    public static int dp_89 = 2131165692;

    public static int dp_9 = 2131165693;

    public static int dp_90 = 2131165694;

    public static int dp_91 = 2131165695;

    public static int dp_92 = 2131165696;

    public static int dp_93 = 2131165697;

    public static int dp_94 = 2131165698;

    public static int dp_95 = 2131165699;

    public static int dp_96 = 2131165700;

    public static int dp_97 = 2131165701;

    public static int dp_98 = 2131165702;

    public static int dp_99 = 2131165703;

    public static int dp_m_1 = 2131165704;

    public static int dp_m_10 = 2131165705;

    public static int dp_m_12 = 2131165706;

    public static int dp_m_2 = 2131165707;

    public static int dp_m_20 = 2131165708;

    public static int dp_m_30 = 2131165709;

    public static int dp_m_5 = 2131165710;

    public static int dp_m_60 = 2131165711;

    public static int dp_m_8 = 2131165712;

    public static int item_spacing = 2131165723;

    public static int margin = 2131166021;

    public static int margin_between_elements = 2131166022;

    public static int margin_between_elements_btn = 2131166023;

    public static int progress_margin = 2131166271;

    public static int progress_width = 2131166272;

    public static int sp_10 = 2131166274;

    public static int sp_11 = 2131166275;

    public static int sp_12 = 2131166276;

    public static int sp_13 = 2131166277;

    public static int sp_14 = 2131166278;

    public static int sp_15 = 2131166279;

    public static int sp_16 = 2131166280;

    public static int sp_17 = 2131166281;

    public static int sp_18 = 2131166282;

    public static int sp_19 = 2131166283;

    public static int sp_20 = 2131166284;

    public static int sp_21 = 2131166285;

    public static int sp_22 = 2131166286;

    public static int sp_23 = 2131166287;

    public static int sp_24 = 2131166288;

    public static int sp_25 = 2131166289;

    public static int sp_28 = 2131166290;

    public static int sp_30 = 2131166291;

    public static int sp_32 = 2131166292;

    public static int sp_34 = 2131166293;

    public static int sp_36 = 2131166294;

    public static int sp_38 = 2131166295;

    public static int sp_40 = 2131166296;

    public static int sp_42 = 2131166297;

    public static int sp_48 = 2131166298;

    public static int sp_6 = 2131166299;

    public static int sp_7 = 2131166300;

    public static int sp_8 = 2131166301;

    public static int sp_9 = 2131166302;

    public static int spot_size = 2131166303;

    public static int title_margin = 2131166304;

    public static int title_padding = 2131166305;

    private dimen() {}
  }

  public static final class drawable {
    public static int barcode = 2131230842;

    public static int bg_actionbar = 2131230843;

    public static int bg_add_device_item = 2131230844;

    public static int bg_add_project = 2131230845;

    public static int bg_add_project_sub_item = 2131230846;

    public static int bg_add_project_sub_item_pressed = 2131230847;

    public static int bg_bottom_sheet_item = 2131230848;

    public static int bg_button = 2131230849;

    public static int bg_button_red = 2131230850;

    public static int bg_button_translucent_white = 2131230851;

    public static int bg_button_white = 2131230852;

    public static int bg_cancel_custom_dialog = 2131230853;

    public static int bg_confirm_custom_dialog = 2131230854;

    public static int bg_custom_dialog = 2131230855;

    public static int bg_custom_input_dialog = 2131230856;

    public static int bg_et_custom_dialog = 2131230857;

    public static int bg_item_input_edittext_disable = 2131230858;

    public static int bg_progress_wait = 2131230859;

    public static int bg_route_item = 2131230860;

    public static int bg_route_item_press = 2131230861;

    public static int bg_route_item_selector = 2131230862;

    public static int bg_scan_account = 2131230863;

    public static int bg_scan_account_press = 2131230864;

    public static int bg_table_item = 2131230865;

    public static int bg_table_item_disable = 2131230866;

    public static int bg_table_title = 2131230867;

    public static int bg_toast_custom = 2131230868;

    public static int bt_status_connect = 2131230869;

    public static int bt_status_not_connect = 2131230870;

    public static int camera_ic = 2131230879;

    public static int capture = 2131230880;

    public static int clear_grey = 2131230882;

    public static int common_checkbox_circle = 2131230883;

    public static int config_app_launcher = 2131230903;

    public static int dmax_spots_spot = 2131230909;

    public static int fcms_status_connect = 2131230910;

    public static int ic_app = 2131230913;

    public static int ic_back_white = 2131230915;

    public static int ic_launcher_background = 2131230919;

    public static int ic_launcher_foreground = 2131230920;

    public static int ic_progress = 2131230928;

    public static int icon_delete = 2131230931;

    public static int icon_edit = 2131230932;

    public static int icon_scan = 2131230943;

    public static int layer_shadow_top = 2131230944;

    public static int pick_account_arrow_down = 2131231016;

    public static int progress_wait = 2131231017;

    public static int qrcode = 2131231018;

    public static int rxtool_scan_ray = 2131231019;

    public static int scan_account_selector = 2131231020;

    public static int scan_gallery = 2131231021;

    public static int scan_light = 2131231022;

    public static int scan_mask = 2131231024;

    public static int selector_add_project_sub_item = 2131231025;

    public static int selector_list_item_background = 2131231026;

    public static int send_file_bg = 2131231027;

    public static int send_icon = 2131231028;

    public static int shape_custom_dialog_btn_cancel = 2131231029;

    public static int shape_custom_dialog_btn_confirm = 2131231030;

    public static int top_bar_back = 2131231036;

    private drawable() {}
  }

  public static final class id {
    public static int action_addItemFragment_to_fcmsItemListFragment = 2131296307;

    public static int action_addItemFragment_to_itemListFragment = 2131296308;

    public static int action_addProjectFragment_to_projectListFragment = 2131296309;

    public static int action_fcmsAddProjectFragment_to_projectListFragment = 2131296320;

    public static int action_fcmsIListFragment_to_itemExportFragment = 2131296321;

    public static int action_fcmsItemDetailFragment_to_addFcmsItemFragment = 2131296322;

    public static int action_fcmsItemListFragment_to_addFcmsItemFragment = 2131296323;

    public static int action_fcmsItemListFragment_to_fcmsItemDetailFragment = 2131296324;

    public static int action_global_masterProjectListFragment = 2131296325;

    public static int action_itemDetailFragment_to_addItemFragment = 2131296327;

    public static int action_itemListFragment_to_addItemFragment = 2131296328;

    public static int action_itemListFragment_to_itemDetailFragment = 2131296329;

    public static int action_itemListFragment_to_itemExportFragment = 2131296330;

    public static int action_projectListFragment_to_addProjectFragment = 2131296336;

    public static int action_projectListFragment_to_fcmsAddProjectFragment = 2131296337;

    public static int action_projectListFragment_to_fcmsItemListFragment = 2131296338;

    public static int action_projectListFragment_to_itemListFragment = 2131296339;

    public static int addProjectFragment = 2131296344;

    public static int area_container = 2131296358;

    public static int bottom_mask = 2131296372;

    public static int bottom_menu = 2131296373;

    public static int btn_cancel = 2131296378;

    public static int btn_confirm = 2131296379;

    public static int button_disconnect = 2131296381;

    public static int button_scan_device = 2131296382;

    public static int button_scanning = 2131296383;

    public static int button_search = 2131296384;

    public static int button_send_file = 2131296385;

    public static int capture_containter = 2131296389;

    public static int capture_crop_layout = 2131296390;

    public static int capture_scan_line = 2131296391;

    public static int cbSelect = 2131296393;

    public static int content = 2131296419;

    public static int customImageView = 2131296429;

    public static int customTextView = 2131296431;

    public static int del_action = 2131296440;

    public static int delete = 2131296441;

    public static int device_address = 2131296449;

    public static int device_name = 2131296450;

    public static int disconnect_action = 2131296458;

    public static int divider = 2131296460;

    public static int dmax_spots_progress = 2131296461;

    public static int dmax_spots_title = 2131296462;

    public static int edit = 2131296476;

    public static int et_input_center = 2131296484;

    public static int export_action = 2131296488;

    public static int fcmsAddProjectFragment = 2131296490;

    public static int fcmsItemAddFragment = 2131296491;

    public static int fcmsItemDetailFragment = 2131296492;

    public static int fcmsItemListFragment = 2131296493;

    public static int floatingActionButton = 2131296511;

    public static int floatingActionButton2 = 2131296512;

    public static int floatingActionButton3 = 2131296513;

    public static int floatingActionButton4 = 2131296514;

    public static int group_id = 2131296526;

    public static int guideline1 = 2131296529;

    public static int ic_bt_status = 2131296536;

    public static int icon_area = 2131296538;

    public static int image_back = 2131296545;

    public static int image_right_icon = 2131296546;

    public static int itemAddFragment = 2131296557;

    public static int itemDetailFragment = 2131296558;

    public static int itemExportFragment = 2131296559;

    public static int itemListFragment = 2131296560;

    public static int item_area_num = 2131296561;

    public static int item_area_num_label = 2131296562;

    public static int item_bed_num = 2131296563;

    public static int item_bed_num_label = 2131296564;

    public static int item_container = 2131296565;

    public static int item_content = 2131296566;

    public static int item_device_model = 2131296567;

    public static int item_device_model_label = 2131296568;

    public static int item_device_model_select_layout = 2131296569;

    public static int item_device_model_spinner = 2131296570;

    public static int item_device_name = 2131296571;

    public static int item_device_name_label = 2131296572;

    public static int item_device_type_edittext = 2131296573;

    public static int item_id = 2131296574;

    public static int item_info = 2131296575;

    public static int item_mac = 2131296576;

    public static int item_mac_label = 2131296577;

    public static int item_name_label = 2131296578;

    public static int item_roomNo = 2131296579;

    public static int item_room_label = 2131296580;

    public static int item_room_name = 2131296581;

    public static int item_room_num = 2131296582;

    public static int item_room_num_label = 2131296583;

    public static int item_room_public = 2131296584;

    public static int item_room_public_label = 2131296585;

    public static int item_unit = 2131296587;

    public static int item_unit_label = 2131296588;

    public static int item_unit_name = 2131296589;

    public static int item_unit_num = 2131296590;

    public static int item_unit_num_label = 2131296591;

    public static int item_unit_num_title = 2131296592;

    public static int item_unit_public = 2131296593;

    public static int item_unit_public_lable = 2131296594;

    public static int item_unit_title = 2131296595;

    public static int ivAdd = 2131296596;

    public static int ivDelete = 2131296597;

    public static int ivEdit = 2131296598;

    public static int iv_about = 2131296599;

    public static int iv_app = 2131296600;

    public static int layout_bottom = 2131296611;

    public static int layout_device_mac = 2131296612;

    public static int layout_device_name = 2131296613;

    public static int layout_device_type = 2131296614;

    public static int layout_room_name = 2131296615;

    public static int layout_room_num = 2131296616;

    public static int layout_unit = 2131296617;

    public static int layout_unit_num = 2131296618;

    public static int leaner_department = 2131296619;

    public static int leaner_department_num = 2131296620;

    public static int leaner_room_num = 2131296621;

    public static int leaner_unit = 2131296622;

    public static int leaner_unit_num = 2131296623;

    public static int left_mask = 2131296626;

    public static int linear_titlebar_community = 2131296632;

    public static int linear_titlebar_hospital = 2131296633;

    public static int linear_titlebar_office = 2131296634;

    public static int linear_titlebar_villa = 2131296635;

    public static int ll_scanner = 2131296638;

    public static int log = 2131296640;

    public static int main_nav_graph_xml = 2131296643;

    public static int menu_about = 2131296669;

    public static int menu_new_project = 2131296670;

    public static int message_text_view = 2131296672;

    public static int modify_action = 2131296675;

    public static int nav_host_fragment = 2131296708;

    public static int negative_button = 2131296717;

    public static int new_devices = 2131296721;

    public static int paired_devices = 2131296738;

    public static int positive_button = 2131296752;

    public static int prj_community = 2131296756;

    public static int prj_hospital = 2131296757;

    public static int prj_name = 2131296758;

    public static int prj_office = 2131296759;

    public static int prj_villa = 2131296760;

    public static int progressbar = 2131296763;

    public static int projectListFragment = 2131296764;

    public static int project_create_time = 2131296765;

    public static int project_id = 2131296766;

    public static int project_item = 2131296767;

    public static int project_name = 2131296768;

    public static int recyclerView = 2131296772;

    public static int recycler_department = 2131296773;

    public static int recycler_department_num = 2131296774;

    public static int recycler_room_num = 2131296775;

    public static int recycler_unit = 2131296776;

    public static int recycler_unit_num = 2131296777;

    public static int right_mask = 2131296782;

    public static int rlContent = 2131296784;

    public static int rl_bottom = 2131296785;

    public static int save_action = 2131296792;

    public static int scan_action = 2131296797;

    public static int scan_gallery = 2131296798;

    public static int scan_light = 2131296799;

    public static int scan_login_account = 2131296800;

    public static int scan_recycler_view = 2131296801;

    public static int scan_top_bar_right = 2131296802;

    public static int scan_top_bar_title = 2131296803;

    public static int scrollView = 2131296808;

    public static int send_action = 2131296837;

    public static int status_bar_space = 2131296876;

    public static int switch_flashlight = 2131296882;

    public static int table_title = 2131296885;

    public static int title = 2131296916;

    public static int title_new_devices = 2131296918;

    public static int title_paired_devices = 2131296919;

    public static int title_text_view = 2131296921;

    public static int titlebar = 2131296922;

    public static int top_bar_back = 2131296926;

    public static int top_mask = 2131296927;

    public static int tvContent = 2131296937;

    public static int tv_app = 2131296938;

    public static int tv_cancel = 2131296939;

    public static int tv_confirm = 2131296940;

    public static int tv_prompt = 2131296942;

    public static int tv_title = 2131296944;

    public static int tv_title_common = 2131296945;

    public static int tv_title_custom_dialog = 2131296946;

    public static int tv_version = 2131296948;

    public static int txt_bt_status = 2131296949;

    public static int txt_bt_status_title = 2131296950;

    public static int view1 = 2131296957;

    public static int view2 = 2131296958;

    public static int wait_message = 2131296967;

    public static int zxing_barcode_scanner = 2131296980;

    public static int zxing_barcode_surface = 2131296981;

    public static int zxing_status_view = 2131296990;

    public static int zxing_viewfinder_view = 2131296991;

    private id() {}
  }

  public static final class layout {
    public static int activity_about_layout = 2131492892;

    public static int activity_custom_scanner = 2131492893;

    public static int activity_device_list = 2131492894;

    public static int activity_guide_layout = 2131492895;

    public static int activity_main_layout = 2131492896;

    public static int activity_route_layout = 2131492897;

    public static int activity_scaner_code = 2131492898;

    public static int activity_sync_data = 2131492901;

    public static int add_project_sub_item = 2131492902;

    public static int bottom_sheet_list_layout = 2131492903;

    public static int common_tittle_bar = 2131492904;

    public static int custom_barcode_scanner = 2131492905;

    public static int custom_dialog_layout = 2131492907;

    public static int custom_list_item = 2131492908;

    public static int device_name = 2131492924;

    public static int dialog_custom_input = 2131492925;

    public static int dmax_spots_dialog = 2131492926;

    public static int fragment_add_item = 2131492927;

    public static int fragment_add_project = 2131492928;

    public static int fragment_bluetooth_chat = 2131492929;

    public static int fragment_fcms_add_item = 2131492930;

    public static int fragment_fcms_add_project = 2131492931;

    public static int fragment_fcms_chat = 2131492932;

    public static int fragment_fcms_item_detail = 2131492933;

    public static int fragment_item_detail = 2131492934;

    public static int fragment_item_export = 2131492935;

    public static int item_bottom_sheet = 2131492936;

    public static int item_fcms_list_fragment = 2131492937;

    public static int item_fcms_list_item = 2131492938;

    public static int item_list_fragment = 2131492939;

    public static int item_list_item = 2131492940;

    public static int item_scan_item = 2131492941;

    public static int message = 2131492961;

    public static int project_list_fragment = 2131493000;

    public static int project_list_item = 2131493001;

    public static int toast_custom = 2131493007;

    public static int transparent_tittle_bar = 2131493008;

    public static int view_image_text = 2131493009;

    public static int wait_dialog = 2131493012;

    private layout() {}
  }

  public static final class menu {
    public static int bluetooth_chat = 2131623936;

    private menu() {}
  }

  public static final class mipmap {
    public static int ceneax_app_lib_qrscan_icon_torch_disable = 2131689472;

    public static int ceneax_app_lib_qrscan_icon_torch_enable = 2131689473;

    public static int checkbox_circle_checked = 2131689474;

    public static int ic_about = 2131689475;

    public static int ic_arrow_down = 2131689476;

    public static int ic_doctor = 2131689477;

    public static int ic_home = 2131689478;

    public static int ic_launcher = 2131689479;

    public static int ic_launcher_round = 2131689480;

    public static int ic_office = 2131689481;

    public static int ic_villa = 2131689482;

    private mipmap() {}
  }

  public static final class navigation {
    public static int nav_graph = 2131755008;

    private navigation() {}
  }

  public static final class string {
    public static int about = 2131951643;

    public static int add_item_title = 2131951644;

    public static int add_new_item = 2131951645;

    public static int add_new_project = 2131951646;

    public static int add_project_name = 2131951647;

    public static int add_project_name_hint = 2131951648;

    public static int add_project_title = 2131951649;

    public static int app_name = 2131951652;

    public static int app_version = 2131951653;

    public static int bed_item = 2131951655;

    public static int bluetooth_warning_open_gps = 2131951656;

    public static int bt_enabled = 2131951663;

    public static int bt_not_enabled_leaving = 2131951664;

    public static int button_scan = 2131951665;

    public static int cancel_dialog_custom = 2131951666;

    public static int cancelled_due_to_missing_camera_permission = 2131951667;

    public static int confirm_dialog_custom = 2131951691;

    public static int content_delete = 2131951692;

    public static int content_delete_failed = 2131951693;

    public static int content_delete_success = 2131951694;

    public static int content_input_full_message = 2131951695;

    public static int content_item = 2131951696;

    public static int content_item_area_num = 2131951697;

    public static int content_item_bed_num = 2131951698;

    public static int content_item_room = 2131951699;

    public static int content_item_unit = 2131951700;

    public static int content_prepare_data = 2131951701;

    public static int content_project = 2131951702;

    public static int content_project_delete = 2131951703;

    public static int content_send_data = 2131951704;

    public static int content_send_success = 2131951705;

    public static int content_total_size = 2131951706;

    public static int data_upload_success = 2131951707;

    public static int default_device_name = 2131951708;

    public static int del_action = 2131951710;

    public static int delete_all_question = 2131951711;

    public static int delete_project = 2131951712;

    public static int delete_project_question = 2131951713;

    public static int delete_question = 2131951714;

    public static int device_model_item_custom = 2131951715;

    public static int device_model_select_title = 2131951716;

    public static int device_type_access_control = 2131951717;

    public static int device_type_indoor_phone = 2131951718;

    public static int device_type_management = 2131951719;

    public static int edit_fragment_title = 2131951720;

    public static int edit_item_title = 2131951721;

    public static int edit_project = 2131951722;

    public static int edit_project_title = 2131951723;

    public static int export_connect_to = 2131951726;

    public static int export_items = 2131951727;

    public static int export_rescan = 2131951728;

    public static int get_bluetooth_device_failed = 2131951734;

    public static int id_item = 2131951737;

    public static int item_area_num = 2131951738;

    public static int item_detail_fragment_title = 2131951739;

    public static int item_device_model = 2131951740;

    public static int item_device_name = 2131951741;

    public static int item_export_fragment_title = 2131951742;

    public static int item_name_req = 2131951743;

    public static int item_price_req = 2131951744;

    public static int item_title_device_mac = 2131951745;

    public static int item_title_device_model = 2131951746;

    public static int item_title_device_model_hint = 2131951747;

    public static int item_title_device_name = 2131951748;

    public static int item_title_device_office_department = 2131951749;

    public static int item_title_device_office_department_hint = 2131951750;

    public static int item_title_device_office_department_num = 2131951751;

    public static int item_title_device_office_department_num_hint = 2131951752;

    public static int item_title_device_room_name = 2131951753;

    public static int item_title_device_room_name_hint = 2131951754;

    public static int item_title_device_room_num = 2131951755;

    public static int item_title_device_room_num_hint = 2131951756;

    public static int item_title_device_unit = 2131951757;

    public static int item_title_device_unit_hint = 2131951758;

    public static int item_title_device_unit_num = 2131951759;

    public static int item_title_device_unit_num_hint = 2131951760;

    public static int item_title_public_area = 2131951761;

    public static int items_list_title = 2131951763;

    public static int mac_item = 2131951785;

    public static int mac_req = 2131951786;

    public static int mesaage_prj_type_not_match = 2131951809;

    public static int message_export_send_success = 2131951810;

    public static int message_export_sending = 2131951811;

    public static int message_input_content_empty = 2131951812;

    public static int message_invalid_bar_code = 2131951813;

    public static int message_invalid_qr_code = 2131951814;

    public static int message_not_match_building = 2131951815;

    public static int message_not_match_department = 2131951816;

    public static int message_not_match_room = 2131951817;

    public static int message_value_already_exists = 2131951818;

    public static int modify_action = 2131951819;

    public static int network_request_error = 2131951884;

    public static int no = 2131951885;

    public static int no_item_need_allowd_export = 2131951886;

    public static int no_item_need_export = 2131951887;

    public static int none_found = 2131951888;

    public static int none_paired = 2131951889;

    public static int not_connected = 2131951890;

    public static int permission_camera_str = 2131951898;

    public static int project_community = 2131951899;

    public static int project_create_time = 2131951900;

    public static int project_doctor = 2131951901;

    public static int project_office = 2131951902;

    public static int project_villa = 2131951903;

    public static int room_item = 2131951907;

    public static int save_action = 2131951908;

    public static int save_dialog_custom = 2131951909;

    public static int scan_error_tips = 2131951911;

    public static int scan_failed = 2131951912;

    public static int scan_success = 2131951914;

    public static int scan_to_login = 2131951916;

    public static int scanning = 2131951917;

    public static int select_device = 2131951922;

    public static int send = 2131951923;

    public static int status_bt_connect = 2131951927;

    public static int status_bt_not_connect = 2131951928;

    public static int str_cancel = 2131951929;

    public static int str_error_data = 2131951930;

    public static int str_mac_invalid = 2131951931;

    public static int str_warning_area_num_invalid = 2131951932;

    public static int str_warning_bed_num_invalid = 2131951933;

    public static int str_warning_can_not_find_project = 2131951934;

    public static int str_warning_full_data = 2131951935;

    public static int str_warning_mac_repeat = 2131951936;

    public static int str_warning_need_bt_permission = 2131951937;

    public static int str_warning_not_support_ble = 2131951938;

    public static int str_warning_room_num_invalid = 2131951939;

    public static int str_warning_room_or_bed_is_exist = 2131951940;

    public static int text_bt_status_title = 2131951941;

    public static int text_service_status_title = 2131951942;

    public static int title_connected_service = 2131951943;

    public static int title_connected_to = 2131951944;

    public static int title_connecting = 2131951945;

    public static int title_not_connected = 2131951946;

    public static int title_other_devices = 2131951947;

    public static int title_paired_devices = 2131951948;

    public static int title_project = 2131951949;

    public static int turn_off_flashlight = 2131951951;

    public static int turn_on_flashlight = 2131951952;

    public static int warning = 2131951955;

    public static int warning_data_error = 2131951956;

    public static int warning_go_settings = 2131951957;

    public static int warning_input_number = 2131951958;

    public static int warning_project_added = 2131951959;

    public static int warning_project_name_exist = 2131951960;

    public static int yes = 2131951961;

    private string() {}
  }

  public static final class style {
    public static int Divider = 2132017436;

    public static int ItemAddDropDownEditText = 2132017439;

    public static int ItemAddDropDownImageView = 2132017440;

    public static int ItemAddDropDownLinear = 2132017441;

    public static int ItemAddSubTitleStyle = 2132017442;

    public static int ItemAddTextInputEditText = 2132017443;

    public static int ItemAddTextInputEditTextDisable = 2132017444;

    public static int ItemAddTextInputEditTextNotEditable = 2132017445;

    public static int ItemAddTextInputLayout = 2132017446;

    public static int SpotsDialogDefault = 2132017551;

    public static int Theme_ConfigApp = 2132017697;

    public static int Theme_ConfigApp_Dialog = 2132017698;

    public static int Theme_ConfigApp_NoActionBar = 2132017699;

    public static int TransparentActionbar = 2132017891;

    public static int TransparentNoActionbar = 2132017892;

    public static int WaitDialogTheme = 2132017893;

    public static int Widget_Inventory_Header = 2132017980;

    public static int Widget_Inventory_ListItemTextView = 2132017981;

    public static int Widget_Inventory_TextInputLayout_OutlinedBox = 2132017982;

    public static int Widget_Inventory_TextView = 2132017983;

    public static int bg_custom_input_dialog = 2132018270;

    public static int cancel_btn_custom_input_dialog = 2132018271;

    public static int confirm_btn_custom_input_dialog = 2132018272;

    public static int edittext_custom_input_dialog = 2132018273;

    public static int single_choice_checkbox = 2132018274;

    public static int title_custom_input_dialog = 2132018275;

    public static int toast_setting_dialog = 2132018276;

    private style() {}
  }

  public static final class styleable {
    public static int Dialog_DialogSpotColor = 0;

    public static int Dialog_DialogSpotCount = 1;

    public static int Dialog_DialogTitleAppearance = 2;

    public static int Dialog_DialogTitleText = 3;

    public static int ImageTextView_imageSrc = 0;

    public static int ImageTextView_text = 1;

    public static int[] Dialog = new int[] {
      2130771968,
      2130771969,
      2130771970,
      2130771971
    };

    public static int[] ImageTextView = new int[] {
      2130772529,
      2130773065
    };

    private styleable() {}
  }

  public static final class xml {
    public static int backup_rules = 2132148224;

    public static int data_extraction_rules = 2132148225;

    public static int network_security_config = 2132148226;

    private xml() {}
  }
}
