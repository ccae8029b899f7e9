package com.bravirex.metamap_sdk;

public final class R {

    public static final class attr {
        public static int backgroundColor = 2130968653;
        public static int cl_state_error = 2130968800;
        public static int color = 2130968827;
        public static int enableSignature = 2130969023;
        public static int hasBottomDivider = 2130969144;
        public static int hasTopDivider = 2130969145;
        public static int hintIcon = 2130969159;
        public static int hintText = 2130969160;
        public static int indicatorColor = 2130969189;
        public static int isPrimary = 2130969200;

        public static int pass_code_length = 2130969543;
        public static int penColor = 2130969551;
        public static int penSize = 2130969552;
        public static int shimmer_angle = 2130969647;
        public static int shimmer_animation_duration = 2130969648;
        public static int shimmer_auto_start = 2130969649;
        public static int shimmer_color = 2130969653;
        public static int shimmer_gradient_center_color_width = 2130969660;
        public static int shimmer_mask_width = 2130969665;
        public static int shimmer_reverse_animation = 2130969669;
        public static int showCorner = 2130969677;
        public static int state_error = 2130969728;
        public static int symbol_background_color = 2130969758;
        public static int symbol_border_color = 2130969759;
        public static int symbol_border_corner_radius = 2130969760;
        public static int symbol_border_width = 2130969761;
        public static int symbol_error_color = 2130969762;
        public static int symbol_focus_border_color = 2130969763;
        public static int symbol_font_family = 2130969764;
        public static int symbol_height = 2130969765;
        public static int symbol_text_color = 2130969766;
        public static int symbol_text_size = 2130969767;
        public static int symbol_width = 2130969768;
        public static int symbols_spacing = 2130969769;
        public static int text = 2130969804;
        public static int textColor = 2130969848;
        public static int trackColor = 2130969925;
    }

    public static final class color {
        public static int metamap_appearance_accent_color = 2131100384;
        public static int metamap_appearance_background_alt = 2131100385;
        public static int metamap_appearance_background_color = 2131100386;
        public static int metamap_appearance_body_text_color = 2131100387;
        public static int metamap_appearance_border_color = 2131100388;
        public static int metamap_appearance_error_color = 2131100389;
        public static int metamap_appearance_label_text_color = 2131100390;
        public static int metamap_appearance_line_color = 2131100391;
        public static int metamap_appearance_spinner_color = 2131100392;
        public static int metamap_appearance_subtitle_text_color = 2131100393;
        public static int metamap_appearance_success_color = 2131100394;
        public static int metamap_appearance_title_text_color = 2131100395;
        public static int metamap_appearance_warning_color = 2131100396;


        public static int metamap_background_color_dark = 2131100397;

        public static int metamap_background_color_light = 2131100398;

        public static int metamap_black = 2131100399;

        public static int metamap_blue = 2131100400;

        public static int metamap_color_accent = 2131100401;
        public static int metamap_color_disabled = 2131100402;
        public static int metamap_color_red = 2131100403;
        public static int metamap_color_selected = 2131100404;

        public static int metamap_cpf_et_hint_color = 2131100405;

        public static int metamap_darkGray = 2131100406;

        public static int metamap_dark_grey = 2131100407;

        public static int metamap_dark_grey_with_transparency = 2131100408;
        public static int metamap_divider_color = 2131100409;
        public static int metamap_green_text = 2131100410;


        public static int metamap_grey_with_alfa = 2131100411;
        public static int metamap_input_hint = 2131100412;
        public static int metamap_input_label = 2131100413;
        public static int metamap_pen_royal_blue = 2131100414;
        public static int metamap_primary_text = 2131100415;
        public static int metamap_primary_text_inverse = 2131100416;
        public static int metamap_secondary_text = 2131100417;
        public static int metamap_shimmer = 2131100418;
        public static int metamap_shimmer_background = 2131100419;
        public static int metamap_smart_capture = 2131100420;
        public static int metamap_smart_capture_border = 2131100421;
        public static int metamap_tint_color = 2131100422;
        public static int metamap_view_element = 2131100423;
        public static int metamap_white = 2131100424;
        public static int metamap_white_transparent = 2131100425;
    }

    public static final class dimen {
        public static int _100sdp = 2131165184;
        public static int _100ssp = 2131165185;
        public static int _101sdp = 2131165186;
        public static int _102sdp = 2131165187;
        public static int _103sdp = 2131165188;

        public static int _104sdp = 2131165189;

        public static int _105sdp = 2131165190;

        public static int _106sdp = 2131165191;

        public static int _107sdp = 2131165192;

        public static int _108sdp = 2131165193;

        public static int _109sdp = 2131165194;

        public static int _10sdp = 2131165195;

        public static int _10ssp = 2131165196;

        public static int _110sdp = 2131165197;

        public static int _111sdp = 2131165198;

        public static int _112sdp = 2131165199;

        public static int _113sdp = 2131165200;

        public static int _114sdp = 2131165201;

        public static int _115sdp = 2131165202;

        public static int _116sdp = 2131165203;

        public static int _117sdp = 2131165204;

        public static int _118sdp = 2131165205;

        public static int _119sdp = 2131165206;

        public static int _11sdp = 2131165207;

        public static int _11ssp = 2131165208;

        public static int _120sdp = 2131165209;

        public static int _121sdp = 2131165210;

        public static int _122sdp = 2131165211;

        public static int _123sdp = 2131165212;

        public static int _124sdp = 2131165213;

        public static int _125sdp = 2131165214;

        public static int _126sdp = 2131165215;

        public static int _127sdp = 2131165216;

        public static int _128sdp = 2131165217;

        public static int _129sdp = 2131165218;

        public static int _12sdp = 2131165219;

        public static int _12ssp = 2131165220;

        public static int _130sdp = 2131165221;

        public static int _131sdp = 2131165222;

        public static int _132sdp = 2131165223;

        public static int _133sdp = 2131165224;

        public static int _134sdp = 2131165225;

        public static int _135sdp = 2131165226;

        public static int _136sdp = 2131165227;

        public static int _137sdp = 2131165228;

        public static int _138sdp = 2131165229;

        public static int _139sdp = 2131165230;

        public static int _13sdp = 2131165231;

        public static int _13ssp = 2131165232;

        public static int _140sdp = 2131165233;

        public static int _141sdp = 2131165234;

        public static int _142sdp = 2131165235;

        public static int _143sdp = 2131165236;

        public static int _144sdp = 2131165237;

        public static int _145sdp = 2131165238;

        public static int _146sdp = 2131165239;

        public static int _147sdp = 2131165240;

        public static int _148sdp = 2131165241;

        public static int _149sdp = 2131165242;

        public static int _14sdp = 2131165243;

        public static int _14ssp = 2131165244;

        public static int _150sdp = 2131165245;

        public static int _151sdp = 2131165246;

        public static int _152sdp = 2131165247;

        public static int _153sdp = 2131165248;

        public static int _154sdp = 2131165249;
        public static int _155sdp = 2131165250;
        public static int _156sdp = 2131165251;
        public static int _157sdp = 2131165252;
        public static int _158sdp = 2131165253;
        public static int _159sdp = 2131165254;
        public static int _15sdp = 2131165255;
        public static int _15ssp = 2131165256;

        public static int _160sdp = 2131165257;

        public static int _161sdp = 2131165258;

        public static int _162sdp = 2131165259;

        public static int _163sdp = 2131165260;

        public static int _164sdp = 2131165261;

        public static int _165sdp = 2131165262;

        public static int _166sdp = 2131165263;

        public static int _167sdp = 2131165264;

        public static int _168sdp = 2131165265;

        public static int _169sdp = 2131165266;

        public static int _16sdp = 2131165267;

        public static int _16ssp = 2131165268;

        public static int _170sdp = 2131165269;
        public static int _171sdp = 2131165270;
        public static int _172sdp = 2131165271;
        public static int _173sdp = 2131165272;
        public static int _174sdp = 2131165273;
        public static int _175sdp = 2131165274;
        public static int _176sdp = 2131165275;
        public static int _177sdp = 2131165276;
        public static int _178sdp = 2131165277;
        public static int _179sdp = 2131165278;
        public static int _17sdp = 2131165279;
        public static int _17ssp = 2131165280;

        public static int _180sdp = 2131165281;
        public static int _181sdp = 2131165282;
        public static int _182sdp = 2131165283;
        public static int _183sdp = 2131165284;
        public static int _184sdp = 2131165285;
        public static int _185sdp = 2131165286;
        public static int _186sdp = 2131165287;
        public static int _187sdp = 2131165288;
        public static int _188sdp = 2131165289;
        public static int _189sdp = 2131165290;

        public static int _18sdp = 2131165291;

        public static int _18ssp = 2131165292;

        public static int _190sdp = 2131165293;
        public static int _191sdp = 2131165294;
        public static int _192sdp = 2131165295;
        public static int _193sdp = 2131165296;
        public static int _194sdp = 2131165297;
        public static int _195sdp = 2131165298;
        public static int _196sdp = 2131165299;
        public static int _197sdp = 2131165300;
        public static int _198sdp = 2131165301;
        public static int _199sdp = 2131165302;
        public static int _19sdp = 2131165303;
        public static int _19ssp = 2131165304;
        public static int _1sdp = 2131165305;
        public static int _1ssp = 2131165306;

        public static int _200sdp = 2131165307;
        public static int _201sdp = 2131165308;
        public static int _202sdp = 2131165309;
        public static int _203sdp = 2131165310;
        public static int _204sdp = 2131165311;
        public static int _205sdp = 2131165312;
        public static int _206sdp = 2131165313;
        public static int _207sdp = 2131165314;
        public static int _208sdp = 2131165315;
        public static int _209sdp = 2131165316;
        public static int _20sdp = 2131165317;
        public static int _20ssp = 2131165318;
        public static int _210sdp = 2131165319;
        public static int _211sdp = 2131165320;
        public static int _212sdp = 2131165321;
        public static int _213sdp = 2131165322;
        public static int _214sdp = 2131165323;
        public static int _215sdp = 2131165324;
        public static int _216sdp = 2131165325;
        public static int _217sdp = 2131165326;
        public static int _218sdp = 2131165327;
        public static int _219sdp = 2131165328;
        public static int _21sdp = 2131165329;
        public static int _21ssp = 2131165330;
        public static int _220sdp = 2131165331;
        public static int _221sdp = 2131165332;
        public static int _222sdp = 2131165333;
        public static int _223sdp = 2131165334;
        public static int _224sdp = 2131165335;
        public static int _225sdp = 2131165336;
        public static int _226sdp = 2131165337;
        public static int _227sdp = 2131165338;
        public static int _228sdp = 2131165339;
        public static int _229sdp = 2131165340;
        public static int _22sdp = 2131165341;
        public static int _22ssp = 2131165342;

        public static int _230sdp = 2131165343;
        public static int _231sdp = 2131165344;
        public static int _232sdp = 2131165345;
        public static int _233sdp = 2131165346;
        public static int _234sdp = 2131165347;
        public static int _235sdp = 2131165348;
        public static int _236sdp = 2131165349;
        public static int _237sdp = 2131165350;
        public static int _238sdp = 2131165351;
        public static int _239sdp = 2131165352;
        public static int _23sdp = 2131165353;
        public static int _23ssp = 2131165354;
        public static int _240sdp = 2131165355;
        public static int _241sdp = 2131165356;
        public static int _242sdp = 2131165357;
        public static int _243sdp = 2131165358;
        public static int _244sdp = 2131165359;
        public static int _245sdp = 2131165360;
        public static int _246sdp = 2131165361;
        public static int _247sdp = 2131165362;
        public static int _248sdp = 2131165363;
        public static int _249sdp = 2131165364;
        public static int _24sdp = 2131165365;
        public static int _24ssp = 2131165366;

        public static int _250sdp = 2131165367;
        public static int _251sdp = 2131165368;
        public static int _252sdp = 2131165369;
        public static int _253sdp = 2131165370;
        public static int _254sdp = 2131165371;
        public static int _255sdp = 2131165372;
        public static int _256sdp = 2131165373;
        public static int _257sdp = 2131165374;
        public static int _258sdp = 2131165375;
        public static int _259sdp = 2131165376;
        public static int _25sdp = 2131165377;
        public static int _25ssp = 2131165378;
        public static int _260sdp = 2131165379;
        public static int _261sdp = 2131165380;
        public static int _262sdp = 2131165381;
        public static int _263sdp = 2131165382;
        public static int _264sdp = 2131165383;
        public static int _265sdp = 2131165384;
        public static int _266sdp = 2131165385;
        public static int _267sdp = 2131165386;
        public static int _268sdp = 2131165387;
        public static int _269sdp = 2131165388;
        public static int _26sdp = 2131165389;
        public static int _26ssp = 2131165390;
        public static int _270sdp = 2131165391;
        public static int _271sdp = 2131165392;
        public static int _272sdp = 2131165393;
        public static int _273sdp = 2131165394;
        public static int _274sdp = 2131165395;
        public static int _275sdp = 2131165396;
        public static int _276sdp = 2131165397;
        public static int _277sdp = 2131165398;
        public static int _278sdp = 2131165399;
        public static int _279sdp = 2131165400;
        public static int _27sdp = 2131165401;
        public static int _27ssp = 2131165402;
        public static int _280sdp = 2131165403;
        public static int _281sdp = 2131165404;
        public static int _282sdp = 2131165405;
        public static int _283sdp = 2131165406;
        public static int _284sdp = 2131165407;
        public static int _285sdp = 2131165408;
        public static int _286sdp = 2131165409;
        public static int _287sdp = 2131165410;
        public static int _288sdp = 2131165411;
        public static int _289sdp = 2131165412;
        public static int _28sdp = 2131165413;

        public static int _28ssp = 2131165414;

        public static int _290sdp = 2131165415;
        public static int _291sdp = 2131165416;
        public static int _292sdp = 2131165417;
        public static int _293sdp = 2131165418;
        public static int _294sdp = 2131165419;
        public static int _295sdp = 2131165420;
        public static int _296sdp = 2131165421;
        public static int _297sdp = 2131165422;
        public static int _298sdp = 2131165423;
        public static int _299sdp = 2131165424;
        public static int _29sdp = 2131165425;
        public static int _29ssp = 2131165426;
        public static int _2sdp = 2131165427;
        public static int _2ssp = 2131165428;

        public static int _300sdp = 2131165429;
        public static int _301sdp = 2131165430;
        public static int _302sdp = 2131165431;
        public static int _303sdp = 2131165432;
        public static int _304sdp = 2131165433;
        public static int _305sdp = 2131165434;
        public static int _306sdp = 2131165435;
        public static int _307sdp = 2131165436;
        public static int _308sdp = 2131165437;
        public static int _309sdp = 2131165438;
        public static int _30sdp = 2131165439;
        public static int _30ssp = 2131165440;
        public static int _310sdp = 2131165441;
        public static int _311sdp = 2131165442;
        public static int _312sdp = 2131165443;
        public static int _313sdp = 2131165444;
        public static int _314sdp = 2131165445;
        public static int _315sdp = 2131165446;
        public static int _316sdp = 2131165447;
        public static int _317sdp = 2131165448;
        public static int _318sdp = 2131165449;
        public static int _319sdp = 2131165450;
        public static int _31sdp = 2131165451;
        public static int _31ssp = 2131165452;

        public static int _320sdp = 2131165453;
        public static int _321sdp = 2131165454;
        public static int _322sdp = 2131165455;
        public static int _323sdp = 2131165456;
        public static int _324sdp = 2131165457;
        public static int _325sdp = 2131165458;
        public static int _326sdp = 2131165459;
        public static int _327sdp = 2131165460;
        public static int _328sdp = 2131165461;
        public static int _329sdp = 2131165462;
        public static int _32sdp = 2131165463;
        public static int _32ssp = 2131165464;
        public static int _330sdp = 2131165465;
        public static int _331sdp = 2131165466;
        public static int _332sdp = 2131165467;
        public static int _333sdp = 2131165468;
        public static int _334sdp = 2131165469;
        public static int _335sdp = 2131165470;
        public static int _336sdp = 2131165471;
        public static int _337sdp = 2131165472;
        public static int _338sdp = 2131165473;
        public static int _339sdp = 2131165474;
        public static int _33sdp = 2131165475;
        public static int _33ssp = 2131165476;
        public static int _340sdp = 2131165477;
        public static int _341sdp = 2131165478;
        public static int _342sdp = 2131165479;
        public static int _343sdp = 2131165480;
        public static int _344sdp = 2131165481;
        public static int _345sdp = 2131165482;
        public static int _346sdp = 2131165483;
        public static int _347sdp = 2131165484;
        public static int _348sdp = 2131165485;
        public static int _349sdp = 2131165486;
        public static int _34sdp = 2131165487;
        public static int _34ssp = 2131165488;

        public static int _350sdp = 2131165489;
        public static int _351sdp = 2131165490;
        public static int _352sdp = 2131165491;
        public static int _353sdp = 2131165492;
        public static int _354sdp = 2131165493;
        public static int _355sdp = 2131165494;
        public static int _356sdp = 2131165495;
        public static int _357sdp = 2131165496;
        public static int _358sdp = 2131165497;
        public static int _359sdp = 2131165498;
        public static int _35sdp = 2131165499;
        public static int _35ssp = 2131165500;
        public static int _360sdp = 2131165501;
        public static int _361sdp = 2131165502;
        public static int _362sdp = 2131165503;
        public static int _363sdp = 2131165504;
        public static int _364sdp = 2131165505;
        public static int _365sdp = 2131165506;
        public static int _366sdp = 2131165507;
        public static int _367sdp = 2131165508;
        public static int _368sdp = 2131165509;
        public static int _369sdp = 2131165510;
        public static int _36sdp = 2131165511;
        public static int _36ssp = 2131165512;
        public static int _370sdp = 2131165513;
        public static int _371sdp = 2131165514;
        public static int _372sdp = 2131165515;
        public static int _373sdp = 2131165516;
        public static int _374sdp = 2131165517;
        public static int _375sdp = 2131165518;
        public static int _376sdp = 2131165519;
        public static int _377sdp = 2131165520;
        public static int _378sdp = 2131165521;
        public static int _379sdp = 2131165522;
        public static int _37sdp = 2131165523;
        public static int _37ssp = 2131165524;

        public static int _380sdp = 2131165525;
        public static int _381sdp = 2131165526;
        public static int _382sdp = 2131165527;
        public static int _383sdp = 2131165528;
        public static int _384sdp = 2131165529;
        public static int _385sdp = 2131165530;
        public static int _386sdp = 2131165531;
        public static int _387sdp = 2131165532;
        public static int _388sdp = 2131165533;
        public static int _389sdp = 2131165534;
        public static int _38sdp = 2131165535;
        public static int _38ssp = 2131165536;
        public static int _390sdp = 2131165537;
        public static int _391sdp = 2131165538;
        public static int _392sdp = 2131165539;
        public static int _393sdp = 2131165540;
        public static int _394sdp = 2131165541;
        public static int _395sdp = 2131165542;
        public static int _396sdp = 2131165543;
        public static int _397sdp = 2131165544;
        public static int _398sdp = 2131165545;
        public static int _399sdp = 2131165546;
        public static int _39sdp = 2131165547;
        public static int _39ssp = 2131165548;
        public static int _3sdp = 2131165549;
        public static int _3ssp = 2131165550;

        public static int _400sdp = 2131165551;
        public static int _401sdp = 2131165552;
        public static int _402sdp = 2131165553;
        public static int _403sdp = 2131165554;
        public static int _404sdp = 2131165555;
        public static int _405sdp = 2131165556;
        public static int _406sdp = 2131165557;
        public static int _407sdp = 2131165558;
        public static int _408sdp = 2131165559;
        public static int _409sdp = 2131165560;
        public static int _40sdp = 2131165561;
        public static int _40ssp = 2131165562;
        public static int _410sdp = 2131165563;
        public static int _411sdp = 2131165564;
        public static int _412sdp = 2131165565;
        public static int _413sdp = 2131165566;
        public static int _414sdp = 2131165567;
        public static int _415sdp = 2131165568;
        public static int _416sdp = 2131165569;
        public static int _417sdp = 2131165570;
        public static int _418sdp = 2131165571;
        public static int _419sdp = 2131165572;
        public static int _41sdp = 2131165573;
        public static int _41ssp = 2131165574;

        public static int _420sdp = 2131165575;
        public static int _421sdp = 2131165576;
        public static int _422sdp = 2131165577;
        public static int _423sdp = 2131165578;
        public static int _424sdp = 2131165579;
        public static int _425sdp = 2131165580;
        public static int _426sdp = 2131165581;
        public static int _427sdp = 2131165582;
        public static int _428sdp = 2131165583;
        public static int _429sdp = 2131165584;
        public static int _42sdp = 2131165585;
        public static int _42ssp = 2131165586;
        public static int _430sdp = 2131165587;
        public static int _431sdp = 2131165588;
        public static int _432sdp = 2131165589;
        public static int _433sdp = 2131165590;
        public static int _434sdp = 2131165591;
        public static int _435sdp = 2131165592;
        public static int _436sdp = 2131165593;
        public static int _437sdp = 2131165594;
        public static int _438sdp = 2131165595;
        public static int _439sdp = 2131165596;
        public static int _43sdp = 2131165597;
        public static int _43ssp = 2131165598;

        public static int _440sdp = 2131165599;
        public static int _441sdp = 2131165600;
        public static int _442sdp = 2131165601;
        public static int _443sdp = 2131165602;
        public static int _444sdp = 2131165603;
        public static int _445sdp = 2131165604;
        public static int _446sdp = 2131165605;
        public static int _447sdp = 2131165606;
        public static int _448sdp = 2131165607;
        public static int _449sdp = 2131165608;
        public static int _44sdp = 2131165609;
        public static int _44ssp = 2131165610;
        public static int _450sdp = 2131165611;
        public static int _451sdp = 2131165612;
        public static int _452sdp = 2131165613;
        public static int _453sdp = 2131165614;
        public static int _454sdp = 2131165615;
        public static int _455sdp = 2131165616;
        public static int _456sdp = 2131165617;
        public static int _457sdp = 2131165618;
        public static int _458sdp = 2131165619;
        public static int _459sdp = 2131165620;
        public static int _45sdp = 2131165621;
        public static int _45ssp = 2131165622;
        public static int _460sdp = 2131165623;
        public static int _461sdp = 2131165624;
        public static int _462sdp = 2131165625;
        public static int _463sdp = 2131165626;
        public static int _464sdp = 2131165627;
        public static int _465sdp = 2131165628;
        public static int _466sdp = 2131165629;
        public static int _467sdp = 2131165630;
        public static int _468sdp = 2131165631;
        public static int _469sdp = 2131165632;
        public static int _46sdp = 2131165633;
        public static int _46ssp = 2131165634;

        public static int _470sdp = 2131165635;
        public static int _471sdp = 2131165636;
        public static int _472sdp = 2131165637;
        public static int _473sdp = 2131165638;
        public static int _474sdp = 2131165639;
        public static int _475sdp = 2131165640;
        public static int _476sdp = 2131165641;
        public static int _477sdp = 2131165642;
        public static int _478sdp = 2131165643;
        public static int _479sdp = 2131165644;
        public static int _47sdp = 2131165645;
        public static int _47ssp = 2131165646;
        public static int _480sdp = 2131165647;
        public static int _481sdp = 2131165648;
        public static int _482sdp = 2131165649;
        public static int _483sdp = 2131165650;
        public static int _484sdp = 2131165651;
        public static int _485sdp = 2131165652;
        public static int _486sdp = 2131165653;
        public static int _487sdp = 2131165654;
        public static int _488sdp = 2131165655;
        public static int _489sdp = 2131165656;
        public static int _48sdp = 2131165657;
        public static int _48ssp = 2131165658;
        public static int _490sdp = 2131165659;
        public static int _491sdp = 2131165660;
        public static int _492sdp = 2131165661;
        public static int _493sdp = 2131165662;
        public static int _494sdp = 2131165663;
        public static int _495sdp = 2131165664;
        public static int _496sdp = 2131165665;
        public static int _497sdp = 2131165666;
        public static int _498sdp = 2131165667;
        public static int _499sdp = 2131165668;
        public static int _49sdp = 2131165669;
        public static int _49ssp = 2131165670;
        public static int _4sdp = 2131165671;
        public static int _4ssp = 2131165672;

        public static int _500sdp = 2131165673;
        public static int _501sdp = 2131165674;
        public static int _502sdp = 2131165675;
        public static int _503sdp = 2131165676;
        public static int _504sdp = 2131165677;
        public static int _505sdp = 2131165678;
        public static int _506sdp = 2131165679;
        public static int _507sdp = 2131165680;
        public static int _508sdp = 2131165681;
        public static int _509sdp = 2131165682;
        public static int _50sdp = 2131165683;
        public static int _50ssp = 2131165684;
        public static int _510sdp = 2131165685;
        public static int _511sdp = 2131165686;
        public static int _512sdp = 2131165687;
        public static int _513sdp = 2131165688;
        public static int _514sdp = 2131165689;
        public static int _515sdp = 2131165690;
        public static int _516sdp = 2131165691;
        public static int _517sdp = 2131165692;
        public static int _518sdp = 2131165693;
        public static int _519sdp = 2131165694;
        public static int _51sdp = 2131165695;
        public static int _51ssp = 2131165696;

        public static int _520sdp = 2131165697;
        public static int _521sdp = 2131165698;
        public static int _522sdp = 2131165699;
        public static int _523sdp = 2131165700;
        public static int _524sdp = 2131165701;
        public static int _525sdp = 2131165702;
        public static int _526sdp = 2131165703;
        public static int _527sdp = 2131165704;
        public static int _528sdp = 2131165705;
        public static int _529sdp = 2131165706;
        public static int _52sdp = 2131165707;
        public static int _52ssp = 2131165708;
        public static int _530sdp = 2131165709;
        public static int _531sdp = 2131165710;
        public static int _532sdp = 2131165711;
        public static int _533sdp = 2131165712;
        public static int _534sdp = 2131165713;
        public static int _535sdp = 2131165714;
        public static int _536sdp = 2131165715;
        public static int _537sdp = 2131165716;
        public static int _538sdp = 2131165717;
        public static int _539sdp = 2131165718;
        public static int _53sdp = 2131165719;
        public static int _53ssp = 2131165720;
        public static int _540sdp = 2131165721;
        public static int _541sdp = 2131165722;
        public static int _542sdp = 2131165723;
        public static int _543sdp = 2131165724;
        public static int _544sdp = 2131165725;
        public static int _545sdp = 2131165726;
        public static int _546sdp = 2131165727;
        public static int _547sdp = 2131165728;
        public static int _548sdp = 2131165729;
        public static int _549sdp = 2131165730;
        public static int _54sdp = 2131165731;
        public static int _54ssp = 2131165732;

        public static int _550sdp = 2131165733;
        public static int _551sdp = 2131165734;
        public static int _552sdp = 2131165735;
        public static int _553sdp = 2131165736;
        public static int _554sdp = 2131165737;
        public static int _555sdp = 2131165738;
        public static int _556sdp = 2131165739;
        public static int _557sdp = 2131165740;
        public static int _558sdp = 2131165741;
        public static int _559sdp = 2131165742;
        public static int _55sdp = 2131165743;
        public static int _55ssp = 2131165744;
        public static int _560sdp = 2131165745;
        public static int _561sdp = 2131165746;
        public static int _562sdp = 2131165747;
        public static int _563sdp = 2131165748;
        public static int _564sdp = 2131165749;
        public static int _565sdp = 2131165750;
        public static int _566sdp = 2131165751;
        public static int _567sdp = 2131165752;
        public static int _568sdp = 2131165753;
        public static int _569sdp = 2131165754;
        public static int _56sdp = 2131165755;
        public static int _56ssp = 2131165756;
        public static int _570sdp = 2131165757;
        public static int _571sdp = 2131165758;
        public static int _572sdp = 2131165759;
        public static int _573sdp = 2131165760;
        public static int _574sdp = 2131165761;
        public static int _575sdp = 2131165762;
        public static int _576sdp = 2131165763;
        public static int _577sdp = 2131165764;
        public static int _578sdp = 2131165765;
        public static int _579sdp = 2131165766;
        public static int _57sdp = 2131165767;
        public static int _57ssp = 2131165768;
        public static int _580sdp = 2131165769;
        public static int _581sdp = 2131165770;
        public static int _582sdp = 2131165771;
        public static int _583sdp = 2131165772;
        public static int _584sdp = 2131165773;
        public static int _585sdp = 2131165774;
        public static int _586sdp = 2131165775;
        public static int _587sdp = 2131165776;
        public static int _588sdp = 2131165777;
        public static int _589sdp = 2131165778;
        public static int _58sdp = 2131165779;
        public static int _58ssp = 2131165780;

        public static int _590sdp = 2131165781;
        public static int _591sdp = 2131165782;
        public static int _592sdp = 2131165783;
        public static int _593sdp = 2131165784;
        public static int _594sdp = 2131165785;
        public static int _595sdp = 2131165786;
        public static int _596sdp = 2131165787;
        public static int _597sdp = 2131165788;
        public static int _598sdp = 2131165789;
        public static int _599sdp = 2131165790;
        public static int _59sdp = 2131165791;
        public static int _59ssp = 2131165792;
        public static int _5sdp = 2131165793;
        public static int _5ssp = 2131165794;
        public static int _600sdp = 2131165795;
        public static int _60sdp = 2131165796;
        public static int _60ssp = 2131165797;
        public static int _61sdp = 2131165798;
        public static int _61ssp = 2131165799;
        public static int _62sdp = 2131165800;
        public static int _62ssp = 2131165801;
        public static int _63sdp = 2131165802;
        public static int _63ssp = 2131165803;
        public static int _64sdp = 2131165804;
        public static int _64ssp = 2131165805;
        public static int _65sdp = 2131165806;
        public static int _65ssp = 2131165807;
        public static int _66sdp = 2131165808;
        public static int _66ssp = 2131165809;
        public static int _67sdp = 2131165810;
        public static int _67ssp = 2131165811;
        public static int _68sdp = 2131165812;
        public static int _68ssp = 2131165813;
        public static int _69sdp = 2131165814;
        public static int _69ssp = 2131165815;
        public static int _6sdp = 2131165816;
        public static int _6ssp = 2131165817;
        public static int _70sdp = 2131165818;
        public static int _70ssp = 2131165819;
        public static int _71sdp = 2131165820;
        public static int _71ssp = 2131165821;
        public static int _72sdp = 2131165822;
        public static int _72ssp = 2131165823;
        public static int _73sdp = 2131165824;
        public static int _73ssp = 2131165825;
        public static int _74sdp = 2131165826;
        public static int _74ssp = 2131165827;
        public static int _75sdp = 2131165828;
        public static int _75ssp = 2131165829;
        public static int _76sdp = 2131165830;
        public static int _76ssp = 2131165831;
        public static int _77sdp = 2131165832;
        public static int _77ssp = 2131165833;
        public static int _78sdp = 2131165834;
        public static int _78ssp = 2131165835;
        public static int _79sdp = 2131165836;
        public static int _79ssp = 2131165837;
        public static int _7sdp = 2131165838;
        public static int _7ssp = 2131165839;
        public static int _80sdp = 2131165840;
        public static int _80ssp = 2131165841;
        public static int _81sdp = 2131165842;
        public static int _81ssp = 2131165843;
        public static int _82sdp = 2131165844;
        public static int _82ssp = 2131165845;
        public static int _83sdp = 2131165846;
        public static int _83ssp = 2131165847;
        public static int _84sdp = 2131165848;
        public static int _84ssp = 2131165849;
        public static int _85sdp = 2131165850;
        public static int _85ssp = 2131165851;
        public static int _86sdp = 2131165852;
        public static int _86ssp = 2131165853;
        public static int _87sdp = 2131165854;

        public static int _87ssp = 2131165855;
        public static int _88sdp = 2131165856;

        public static int _88ssp = 2131165857;
        public static int _89sdp = 2131165858;

        public static int _89ssp = 2131165859;
        public static int _8sdp = 2131165860;

        public static int _8ssp = 2131165861;

        public static int _90sdp = 2131165862;

        public static int _90ssp = 2131165863;

        public static int _91sdp = 2131165864;

        public static int _91ssp = 2131165865;

        public static int _92sdp = 2131165866;

        public static int _92ssp = 2131165867;

        public static int _93sdp = 2131165868;

        public static int _93ssp = 2131165869;

        public static int _94sdp = 2131165870;

        public static int _94ssp = 2131165871;

        public static int _95sdp = 2131165872;

        public static int _95ssp = 2131165873;

        public static int _96sdp = 2131165874;

        public static int _96ssp = 2131165875;

        public static int _97sdp = 2131165876;

        public static int _97ssp = 2131165877;

        public static int _98sdp = 2131165878;

        public static int _98ssp = 2131165879;

        public static int _99sdp = 2131165880;

        public static int _99ssp = 2131165881;

        public static int _9sdp = 2131165882;

        public static int _9ssp = 2131165883;

        public static int _minus10sdp = 2131165884;

        public static int _minus11sdp = 2131165885;

        public static int _minus12sdp = 2131165886;

        public static int _minus13sdp = 2131165887;

        public static int _minus14sdp = 2131165888;

        public static int _minus15sdp = 2131165889;

        public static int _minus16sdp = 2131165890;

        public static int _minus17sdp = 2131165891;

        public static int _minus18sdp = 2131165892;

        public static int _minus19sdp = 2131165893;


        public static int _minus1sdp = 2131165894;

        public static int _minus20sdp = 2131165895;

        public static int _minus21sdp = 2131165896;

        public static int _minus22sdp = 2131165897;

        public static int _minus23sdp = 2131165898;

        public static int _minus24sdp = 2131165899;

        public static int _minus25sdp = 2131165900;

        public static int _minus26sdp = 2131165901;

        public static int _minus27sdp = 2131165902;

        public static int _minus28sdp = 2131165903;

        public static int _minus29sdp = 2131165904;

        public static int _minus2sdp = 2131165905;

        public static int _minus30sdp = 2131165906;

        public static int _minus31sdp = 2131165907;

        public static int _minus32sdp = 2131165908;

        public static int _minus33sdp = 2131165909;

        public static int _minus34sdp = 2131165910;

        public static int _minus35sdp = 2131165911;

        public static int _minus36sdp = 2131165912;

        public static int _minus37sdp = 2131165913;

        public static int _minus38sdp = 2131165914;

        public static int _minus39sdp = 2131165915;

        public static int _minus3sdp = 2131165916;

        public static int _minus40sdp = 2131165917;

        public static int _minus41sdp = 2131165918;

        public static int _minus42sdp = 2131165919;

        public static int _minus43sdp = 2131165920;

        public static int _minus44sdp = 2131165921;

        public static int _minus45sdp = 2131165922;

        public static int _minus46sdp = 2131165923;

        public static int _minus47sdp = 2131165924;

        public static int _minus48sdp = 2131165925;

        public static int _minus49sdp = 2131165926;

        public static int _minus4sdp = 2131165927;

        public static int _minus50sdp = 2131165928;

        public static int _minus51sdp = 2131165929;

        public static int _minus52sdp = 2131165930;

        public static int _minus53sdp = 2131165931;

        public static int _minus54sdp = 2131165932;

        public static int _minus55sdp = 2131165933;

        public static int _minus56sdp = 2131165934;

        public static int _minus57sdp = 2131165935;

        public static int _minus58sdp = 2131165936;

        public static int _minus59sdp = 2131165937;

        public static int _minus5sdp = 2131165938;

        public static int _minus60sdp = 2131165939;

        public static int _minus6sdp = 2131165940;

        public static int _minus7sdp = 2131165941;

        public static int _minus8sdp = 2131165942;

        public static int _minus9sdp = 2131165943;
        public static int metamap_fab_margin = 2131166535;
        public static int metamap_pen_size = 2131166536;
        public static int mm_button_corner_radius = 2131166537;
        public static int mm_button_min_height = 2131166538;
        public static int mm_main_button_bottom_margin = 2131166539;
        public static int mm_symbol_view_corner_radius = 2131166540;
        public static int mm_symbol_view_height = 2131166541;
        public static int mm_symbol_view_stroke_width = 2131166542;
        public static int mm_symbol_view_text_size = 2131166543;
        public static int mm_symbol_view_width = 2131166544;
        public static int mm_symbols_spacing = 2131166545;
    }

    public static final class drawable {
        public static int metamap_bg_et_cpf_error = 2131231480;
        public static int metamap_bg_et_cpf_normal = 2131231481;

        public static int metamap_bg_et_type_phone = 2131231482;
        public static int metamap_bg_et_type_phone_error = 2131231483;

        public static int metamap_bg_et_type_text = 2131231484;
        public static int metamap_bg_et_type_text_disabled = 2131231485;
        public static int metamap_bg_et_type_text_enabled = 2131231486;
        public static int metamap_bg_et_type_text_error = 2131231487;
        public static int metamap_bg_et_type_text_focus = 2131231488;
        public static int metamap_bg_green_corner_large = 2131231489;

        public static int metamap_bg_language_item = 2131231490;

        public static int metamap_bg_language_item_selected = 2131231491;
        public static int metamap_bg_language_item_selector = 2131231492;
        public static int metamap_bg_new_main_button = 2131231493;

        public static int metamap_bg_new_main_button_disabled = 2131231494;
        public static int metamap_bg_new_main_button_selector = 2131231495;

        public static int metamap_bg_new_select_country_spinner = 2131231496;

        public static int metamap_bg_no_connection = 2131231497;

        public static int metamap_bg_por_hint = 2131231498;

        public static int metamap_bg_por_validity_date_hint = 2131231499;

        public static int metamap_bg_rounded_dialog = 2131231500;

        public static int metamap_bg_server_error = 2131231501;

        public static int metamap_capsule_shape_drawable = 2131231502;

        public static int metamap_check_box = 2131231503;

        public static int metamap_country_pick_border = 2131231504;

        public static int metamap_default_dot = 2131231505;

        public static int metamap_document_occlude = 2131231506;
        public static int metamap_document_revision_incorrect_country = 2131231507;
        public static int metamap_document_revision_incorrect_document = 2131231508;
        public static int metamap_document_revision_incorrect_documenttype = 2131231509;
        public static int metamap_duplicate_image_uploaded = 2131231510;
        public static int metamap_esign_border = 2131231511;
        public static int metamap_ic_action_video_kyc_verification_step = 2131231512;

        public static int metamap_ic_arrow_bottom = 2131231513;

        public static int metamap_ic_attachfileicon = 2131231514;

        public static int metamap_ic_back = 2131231515;

        public static int metamap_ic_bg_br_dl_borders = 2131231516;
        public static int metamap_ic_biometric_selfie = 2131231517;
        public static int metamap_ic_biometric_selfie_voice = 2131231518;
        public static int metamap_ic_biometric_video = 2131231519;

        public static int metamap_ic_br_driving_licence = 2131231520;

        public static int metamap_ic_camera = 2131231521;

        public static int metamap_ic_camera_access_denied = 2131231522;
        public static int metamap_ic_camera_record = 2131231523;

        public static int metamap_ic_capture = 2131231524;

        public static int metamap_ic_cb_state_check = 2131231525;
        public static int metamap_ic_cb_state_uncheck = 2131231526;

        public static int metamap_ic_check = 2131231527;

        public static int metamap_ic_close = 2131231528;
        public static int metamap_ic_country_mismatch = 2131231529;
        public static int metamap_ic_country_restricted = 2131231530;
        public static int metamap_ic_custom_doc_square = 2131231531;

        public static int metamap_ic_disk_space = 2131231532;
        public static int metamap_ic_dl_br_camera = 2131231533;

        public static int metamap_ic_dl_camera = 2131231534;

        public static int metamap_ic_dl_camera_back = 2131231535;

        public static int metamap_ic_doc = 2131231536;
        public static int metamap_ic_doc_no_text_error = 2131231537;
        public static int metamap_ic_document_blurry_error = 2131231538;

        public static int metamap_ic_document_icon = 2131231539;
        public static int metamap_ic_driving_licence_square = 2131231540;

        public static int metamap_ic_driving_license_back = 2131231541;

        public static int metamap_ic_earth = 2131231542;

        public static int metamap_ic_email_verification_step = 2131231543;
        public static int metamap_ic_error_other = 2131231544;

        public static int metamap_ic_esign = 2131231545;

        public static int metamap_ic_exit = 2131231546;

        public static int metamap_ic_finish = 2131231547;

        public static int metamap_ic_flag_brazil = 2131231548;

        public static int metamap_ic_flag_earth = 2131231549;

        public static int metamap_ic_flag_england = 2131231550;

        public static int metamap_ic_flag_france = 2131231551;
        public static int metamap_ic_flag_germany = 2131231552;

        public static int metamap_ic_flag_italy = 2131231553;

        public static int metamap_ic_flag_poland = 2131231554;

        public static int metamap_ic_flag_portugal = 2131231555;

        public static int metamap_ic_flag_russia = 2131231556;

        public static int metamap_ic_flag_spain = 2131231557;

        public static int metamap_ic_flag_thailand = 2131231558;

        public static int metamap_ic_flag_turkey = 2131231559;
        public static int metamap_ic_gallery = 2131231560;

        public static int metamap_ic_incorrect_document = 2131231561;
        public static int metamap_ic_info = 2131231562;
        public static int metamap_ic_large_file_error = 2131231563;
        public static int metamap_ic_liveness_confirm_hint = 2131231564;
        public static int metamap_ic_liveness_record_hint = 2131231565;
        public static int metamap_ic_liveness_stop_record_hint = 2131231566;
        public static int metamap_ic_location_disabled = 2131231567;
        public static int metamap_ic_location_enabled = 2131231568;
        public static int metamap_ic_location_fetch = 2131231569;

        public static int metamap_ic_location_verification_step = 2131231570;
        public static int metamap_ic_microphone_access_denied = 2131231571;

        public static int metamap_ic_mrz_error = 2131231572;

        public static int metamap_ic_national_id_back = 2131231573;

        public static int metamap_ic_national_id_front = 2131231574;
        public static int metamap_ic_national_id_square = 2131231575;
        public static int metamap_ic_noface_doc_error = 2131231576;
        public static int metamap_ic_noface_selfie_error = 2131231577;

        public static int metamap_ic_passport = 2131231578;

        public static int metamap_ic_passport_camera = 2131231579;

        public static int metamap_ic_passport_square = 2131231580;

        public static int metamap_ic_phone = 2131231581;
        public static int metamap_ic_physical_doc_error = 2131231582;

        public static int metamap_ic_por_camera = 2131231583;

        public static int metamap_ic_por_square = 2131231584;

        public static int metamap_ic_proof_noborder = 2131231585;

        public static int metamap_ic_rec_liveness = 2131231586;
        public static int metamap_ic_record = 2131231587;
        public static int metamap_ic_red_rectangel = 2131231588;
        public static int metamap_ic_red_rectangel_disable = 2131231589;

        public static int metamap_ic_req_docs_index_bg = 2131231590;

        public static int metamap_ic_retry_liveness = 2131231591;
        public static int metamap_ic_rotate_camera = 2131231592;

        public static int metamap_ic_same_side = 2131231593;

        public static int metamap_ic_search = 2131231594;
        public static int metamap_ic_selfie = 2131231595;

        public static int metamap_ic_selfie_mask_error = 2131231596;

        public static int metamap_ic_selfie_multiple_faces_error = 2131231597;
        public static int metamap_ic_selfie_validation_error = 2131231598;

        public static int metamap_ic_shieldcheck = 2131231599;

        public static int metamap_ic_timeout_error = 2131231600;

        public static int metamap_ic_video_camera = 2131231601;
        public static int metamap_ic_videokyc_rationale_essage_1 = 2131231602;
        public static int metamap_ic_videokyc_rationale_essage_2 = 2131231603;
        public static int metamap_ic_videokyc_rationale_essage_3 = 2131231604;
        public static int metamap_ic_voice_liveness_hint = 2131231605;

        public static int metamap_ic_vpn_detected = 2131231606;

        public static int metamap_location_fetch_bg_rounded_dialog = 2131231607;

        public static int metamap_logo_dark_text_vector = 2131231608;
        public static int metamap_logo_light_text_vector = 2131231609;
        public static int metamap_logo_metamap = 2131231610;
        public static int metamap_record_video_message_screen_gradient = 2131231611;
        public static int metamap_retake_icon_new = 2131231612;
        public static int metamap_selected_dot = 2131231613;
        public static int metamap_signature_rationale = 2131231614;
        public static int metamap_tab_selector = 2131231615;
        public static int metamap_transparent_padding_drawable = 2131231616;
        public static int metamap_tryagain_couple_of_min = 2131231617;
        public static int metamap_tryagain_few_hour = 2131231618;
        public static int metamap_video_record_play_pause_selector = 2131231619;
    }

    public static final class font {
        public static int caveat_regular = 2131296256;

        public static int lato_bold = 2131296257;
        public static int lato_regular = 2131296258;
        public static int poppins_semi_bold = 2131296259;
    }

    public static final class id {
        public static int attemptsExhaustedFragment = 2131361909;
        public static int backgroundItem = 2131361917;
        public static int baseErrorFragment = 2131361919;

        public static int bottomDivider = 2131361928;
        public static int btnActionClose = 2131361939;
        public static int btnActionContinueToVerification = 2131361940;
        public static int btnActionPrimary = 2131361941;
        public static int btnActionSecondary = 2131361942;

        public static int btnActionSkip = 2131361943;

        public static int btnActionTryAgain = 2131361944;
        public static int btnNext = 2131361947;
        public static int btnPrimaryAction = 2131361948;

        public static int btnSign = 2131361950;
        public static int btnSkipSubmit = 2131361951;
        public static int cbUserConsent = 2131361986;
        public static int circularProgressbar = 2131362002;

        public static int clAttemptExhaustedParentLayout = 2131362004;

        public static int clBaseErrorParentLayout = 2131362005;
        public static int clCPFEditTextParentLayout = 2131362007;
        public static int clCPFEntryParentLayout = 2131362008;
        public static int clDataPrefetchParentLayout = 2131362012;
        public static int clDocCameraParentLayout = 2131362014;
        public static int clDocHintParentLayout = 2131362015;

        public static int clDocumentConsent = 2131362016;
        public static int clESignParentLayout = 2131362017;

        public static int clEmailSubmissionParentLayout = 2131362018;

        public static int clEmailVerificationParentLayout = 2131362019;
        public static int clExitParentLayout = 2131362020;

        public static int clItemDocumentParentLayout = 2131362023;
        public static int clItemRequiredDocParentLayout = 2131362024;

        public static int clLivenessParentFragmentLayout = 2131362026;
        public static int clLivenessPreviewParentLayout = 2131362027;

        public static int clLocationFetchTimeoutErrorParentLayout = 2131362028;
        public static int clMoveToNextContainer = 2131362029;

        public static int clPORHintParentLayout = 2131362032;

        public static int clPermissionDenialParentLayout = 2131362036;


        public static int clPhoneInputParentlayout = 2131362038;
        public static int clPhoneNumberDisplayContainer = 2131362039;
        public static int clRationaleScreenParent = 2131362041;

        public static int clRequiredDocParentLayout = 2131362043;
        public static int clSMSInputParentLayout = 2131362044;

        public static int clSelectCountryParentLayout = 2131362045;
        public static int clSelectDocParentLayout = 2131362046;
        public static int clSelectPORTypeParentLayout = 2131362047;
        public static int clSelfieHintParentLayout = 2131362048;
        public static int clSelfiePreviewParentLayout = 2131362049;
        public static int clSelfieUploadParentLayout = 2131362050;
        public static int clSignatureContainer = 2131362051;
        public static int clStartVerificationParentLayout = 2131362052;
        public static int clTakeSelfieParentLayout = 2131362053;
        public static int clVerificationSuccessLayout = 2131362055;
        public static int clVerifyLocationParentLayout = 2131362056;
        public static int clVideoKYCCameraParent = 2131362057;
        public static int clVideoKYCPreviewParent = 2131362058;
        public static int clVideoKYCRationaleParent = 2131362059;
        public static int clVideoKYCUploadParent = 2131362060;
        public static int clVideoUploadParentLayout = 2131362061;
        public static int clVoiceLivenessUploadParentLayout = 2131362062;
        public static int clWebVerificationParentLayout = 2131362063;
        public static int clearSignatureBTN = 2131362065;
        public static int confirmRecordHint = 2131362077;
        public static int connectionSlowInfoTV = 2131362079;
        public static int container = 2131362083;
        public static int container_language = 2131362084;

        public static int countryPickFragment = 2131362096;

        public static int cpfEntryFragment = 2131362097;
        public static int cvPdfContainer = 2131362111;

        public static int dataPrefetchFragment = 2131362118;
        public static int dcoOverlay = 2131362121;
        public static int dcoOverlayBrazilianDL = 2131362122;
        public static int divider = 2131362149;

        public static int documentCameraFragment = 2131362151;
        public static int documentConsentFragment = 2131362152;
        public static int documentHintFragment = 2131362153;
        public static int documentPreviewFragment = 2131362154;
        public static int documentScanView = 2131362155;
        public static int documentUploadFragment = 2131362156;

        public static int eSignHostFragment = 2131362167;
        public static int eTouchSign = 2131362168;

        public static int emailSubmissionFragment = 2131362179;
        public static int emailVerificationFragment = 2131362180;
        public static int errorComponent = 2131362190;
        public static int et1 = 2131362192;
        public static int et2 = 2131362193;
        public static int et3 = 2131362194;
        public static int et4 = 2131362195;

        public static int etCpf = 2131362197;
        public static int etEmail = 2131362198;
        public static int etName = 2131362199;
        public static int etPhone = 2131362200;
        public static int etSearchCountry = 2131362201;

        public static int exitFragment = 2131362221;
        public static int flContainer = 2131362240;

        public static int flDocListParentContainer = 2131362241;

        public static int fragmentContainer = 2131362245;

        public static int iBStop = 2131362278;

        public static int ipCountryRestrictedFragment = 2131362333;
        public static int ivActionCapture = 2131362336;
        public static int ivActionCaptureImage = 2131362337;
        public static int ivActionOpenGallery = 2131362338;

        public static int ivActionPrimary = 2131362339;
        public static int ivActionRotateCamera = 2131362340;
        public static int ivBack = 2131362341;
        public static int ivBrandLogo = 2131362342;
        public static int ivCancel = 2131362343;

        public static int ivCard = 2131362344;
        public static int ivClose = 2131362345;

        public static int ivDocument = 2131362346;
        public static int ivDocumentImage = 2131362347;
        public static int ivDocumentUpload = 2131362348;
        public static int ivErrorImage = 2131362349;
        public static int ivHint = 2131362350;

        public static int ivIcon = 2131362352;
        public static int ivImageClose = 2131362353;
        public static int ivLanguage = 2131362354;
        public static int ivLivenessHint = 2131362355;

        public static int ivLocationFetch = 2131362356;
        public static int ivMain = 2131362357;
        public static int ivMessageImage = 2131362358;
        public static int ivMessageSubtitle = 2131362359;

        public static int ivMessageTitle = 2131362360;
        public static int ivPdf = 2131362361;
        public static int ivRecordingIndicator = 2131362362;

        public static int ivRetryCTA = 2131362363;
        public static int ivRotateCameraCTA = 2131362364;
        public static int ivTwoSidedDocumentEndImage = 2131362365;

        public static int ivTwoSidedDocumentMiddleImage = 2131362366;
        public static int ivTwoSidedDocumentStartImage = 2131362367;
        public static int ivUpload = 2131362368;
        public static int ivUploadCTA = 2131362369;

        public static int ivValidityHintSymbol = 2131362370;
        public static int ivVerificationStep = 2131362371;

        public static int languageSelectFragment = 2131362384;

        public static int livenessFragment = 2131362400;
        public static int livenessPreviewFragment = 2131362401;
        public static int llAlertDialogParentLayout = 2131362402;
        public static int llCTALayout = 2131362403;
        public static int llPoweredBy = 2131362404;

        public static int llSelectDialogCodeParentLayout = 2131362405;
        public static int llSelectLanguageParentLayout = 2131362406;


        public static int llStartVerificationMeritContainer = 2131362407;
        public static int llValidityHint = 2131362408;
        public static int llVerificationPreviewBigParentLayout = 2131362409;
        public static int llVerificationPreviewMidParentLayout = 2131362410;
        public static int llVerificationPreviewSmallHorParentLayout = 2131362411;
        public static int llVerificationPreviewSmallParentLayout = 2131362412;

        public static int loadingInfoTV = 2131362414;

        public static int locationFetchTimeOutErrorFragment = 2131362419;
        public static int nav_host_fragment = 2131362502;
        public static int overlay = 2131362538;

        public static int pageIndicator = 2131362541;
        public static int pbLoading = 2131362553;
        public static int pbPdfLoading = 2131362554;
        public static int pbPrimaryProgress = 2131362555;
        public static int pbProgress = 2131362556;

        public static int pbProgressPhoto = 2131362557;
        public static int pbProgressUpload = 2131362558;
        public static int pcvPassCode = 2131362559;

        public static int permissionDenialInfoFragment = 2131362563;

        public static int phoneInputFragment = 2131362568;

        public static int previewView = 2131362578;
        public static int primaryButtonShimmer = 2131362579;
        public static int progress = 2131362581;

        public static int progressWithTime = 2131362583;

        public static int proofOfResidenceHintFragment = 2131362587;
        public static int pvPreviewView = 2131362588;

        public static int rationaleMessagePager = 2131362595;
        public static int rbItem = 2131362596;

        public static int recordButton = 2131362603;
        public static int recordHint = 2131362604;
        public static int recordStopHint = 2131362605;

        public static int requiredDocumentsFragment = 2131362609;
        public static int root = 2131362620;

        public static int rvCountries = 2131362624;
        public static int rvDocuments = 2131362625;
        public static int rvLanguages = 2131362626;


        public static int rvPdf = 2131362628;
        public static int rvPhoneCode = 2131362629;
        public static int rvRecycler = 2131362630;
        public static int rvVerificationStep = 2131362631;

        public static int rvvLivenessHint = 2131362636;
        public static int sdk_navigation = 2131362649;


        public static int selectCountryFragment = 2131362674;
        public static int selectDocumentFragment = 2131362675;
        public static int selectPhoneCodeFragment = 2131362676;
        public static int selectPorTypeFragment = 2131362677;
        public static int selfieCameraFragment = 2131362681;

        public static int selfieHintFragment = 2131362682;
        public static int selfiePreviewFragment = 2131362683;
        public static int selfieUploadFragment = 2131362684;
        public static int signRationaleIV = 2131362692;
        public static int signatureViewNV = 2131362695;
        public static int smsInputFragment = 2131362704;
        public static int spinnerProofOfOptionList = 2131362717;
        public static int startVerificationFragment = 2131362731;
        public static int stateProvincePickFragment = 2131362733;
        public static int subTitleShimmer = 2131362747;
        public static int svConsentMessage = 2131362755;
        public static int svSearch = 2131362756;
        public static int termsFirstLineShimmer = 2131362772;
        public static int termsSecondLineShimmer = 2131362773;
        public static int textureView = 2131362804;
        public static int titleShimmer = 2131362841;
        public static int toAttemptExhausted = 2131362843;
        public static int toBaseError = 2131362844;
        public static int toCountryPick = 2131362845;
        public static int toCpfEntry = 2131362846;
        public static int toDocumentCamera = 2131362847;
        public static int toDocumentConsent = 2131362848;
        public static int toDocumentHint = 2131362849;
        public static int toDocumentPreview = 2131362850;
        public static int toDocumentUpload = 2131362851;
        public static int toESignHost = 2131362852;
        public static int toEmailSubmission = 2131362853;
        public static int toEmailVerification = 2131362854;
        public static int toExit = 2131362855;
        public static int toIpCountryRestricted = 2131362856;
        public static int toLanguageSelect = 2131362857;
        public static int toLiveness = 2131362858;
        public static int toLivenessPreview = 2131362859;
        public static int toLocationFetchTimeOutError = 2131362860;
        public static int toPermissionDenialInfo = 2131362861;
        public static int toPhoneInput = 2131362862;
        public static int toProofOfResidencyHint = 2131362863;
        public static int toRequiredDocuments = 2131362864;
        public static int toSelectCountry = 2131362865;
        public static int toSelectDocument = 2131362866;
        public static int toSelectPhoneCode = 2131362867;
        public static int toSelectPorType = 2131362868;
        public static int toSelfieCamera = 2131362869;
        public static int toSelfieHint = 2131362870;
        public static int toSelfiePreview = 2131362871;
        public static int toSelfieUpload = 2131362872;
        public static int toSmsInput = 2131362873;
        public static int toStateProvincePick = 2131362874;
        public static int toVerificationSuccess = 2131362875;
        public static int toVerifyLocation = 2131362876;
        public static int toVideoKYCCamera = 2131362877;
        public static int toVideoKYCPreview = 2131362878;
        public static int toVideoKYCRationaleFragment = 2131362879;
        public static int toVideoKYCUpload = 2131362880;
        public static int toVideoLivenessHint = 2131362881;
        public static int toVideoUpload = 2131362882;
        public static int toVoiceLiveness = 2131362883;
        public static int toVoiceLivenessHint = 2131362884;
        public static int toVpnDetected = 2131362885;
        public static int toWebVerification = 2131362886;
        public static int toeTouchSign = 2131362919;
        public static int toolbar = 2131362921;

        public static int toolbar_container = 2131362922;

        public static int topDivider = 2131362924;
        public static int tvActionPrimary = 2131362938;

        public static int tvConfirmHint = 2131362946;

        public static int tvConsentMessage = 2131362947;
        public static int tvConsentText = 2131362948;

        public static int tvConsentTitle = 2131362949;
        public static int tvCountryCode = 2131362950;

        public static int tvCountryName = 2131362951;
        public static int tvCountryRegion = 2131362952;
        public static int tvDescDocumentHint = 2131362960;
        public static int tvDescription = 2131362961;

        public static int tvDigits = 2131362963;

        public static int tvDocIndex = 2131362964;

        public static int tvDocSide = 2131362965;
        public static int tvDocumentType = 2131362966;

        public static int tvError = 2131362968;
        public static int tvErrorHint = 2131362969;
        public static int tvErrorMessage = 2131362970;
        public static int tvErrorTitle = 2131362971;

        public static int tvEsign = 2131362972;

        public static int tvFirstHint = 2131362973;
        public static int tvFooter = 2131362974;
        public static int tvFourthHint = 2131362975;
        public static int tvHeadingLanguage = 2131362976;
        public static int tvHint = 2131362977;
        public static int tvHintTitle = 2131362978;
        public static int tvInfoTakeDoc = 2131362979;

        public static int tvItem = 2131362981;
        public static int tvItemPortype = 2131362982;
        public static int tvLabelCountry = 2131362983;
        public static int tvLabelEmail = 2131362984;
        public static int tvLabelPhone = 2131362985;

        public static int tvLabelText = 2131362986;
        public static int tvLivenessNumbers = 2131362988;
        public static int tvMakeTwoCirclesWithNoseTxt = 2131362990;
        public static int tvMessage = 2131362991;
        public static int tvNameTitle = 2131362997;
        public static int tvOpenPDF = 2131363005;

        public static int tvOrDoc = 2131363006;

        public static int tvPhoneCode = 2131363014;
        public static int tvPoweredBy = 2131363016;
        public static int tvResendTimer = 2131363022;
        public static int tvSecondHint = 2131363023;


        public static int tvSelectProofOfResidenceOptionHint = 2131363024;

        public static int tvSelectedCountry = 2131363025;
        public static int tvSignHint = 2131363026;
        public static int tvStartRecordHint = 2131363027;
        public static int tvSubTitle = 2131363031;
        public static int tvSubtitle = 2131363033;
        public static int tvTermAndCondition = 2131363034;

        public static int tvTextDescription = 2131363036;
        public static int tvTextError = 2131363037;
        public static int tvTextTitle = 2131363038;
        public static int tvTextureView = 2131363039;
        public static int tvThirdHint = 2131363040;
        public static int tvTitle = 2131363041;

        public static int tvTitleCountry = 2131363046;
        public static int tvTitleCountryDocumentHint = 2131363047;

        public static int tvTitleDocumentHint = 2131363049;
        public static int tvUploadBtnMessage = 2131363055;

        public static int tvValidityHint = 2131363057;
        public static int tvVerificationSteps = 2131363058;
        public static int utvOmit = 2131363145;

        public static int utvSkip = 2131363146;

        public static int vFocusCatcher = 2131363152;

        public static int verifiedFragment = 2131363162;
        public static int verifyLocationFragment = 2131363163;
        public static int videoKYCCamera = 2131363168;
        public static int videoKYCConsentParent = 2131363169;
        public static int videoKYCPreview = 2131363170;
        public static int videoKYCRationaleFragment = 2131363171;
        public static int videoKYCUpload = 2131363172;
        public static int videoLivenessHint = 2131363173;
        public static int videoUploadFragment = 2131363174;
        public static int viewSeparator = 2131363181;

        public static int voLiveness = 2131363194;
        public static int voLivenessPreview = 2131363195;
        public static int voSelfiePreviewOverlay = 2131363196;
        public static int voSelfieUpload = 2131363197;
        public static int voTakeSelfieFragment = 2131363198;
        public static int voVideoUpload = 2131363199;
        public static int voVoiceLiveNessUpload = 2131363200;
        public static int voiceLivenessFragment = 2131363201;
        public static int voiceLivenessHint = 2131363202;

        public static int vpnDetectedFragment = 2131363203;

        public static int webVerificationFragment = 2131363209;
        public static int wvWebVerification = 2131363219;
    }

    public static final class layout {
        public static int metamap_activity_verification = 2131558564;
        public static int metamap_alert_dialog = 2131558565;
        public static int metamap_cpf_edit_text = 2131558566;
        public static int metamap_error_layout = 2131558567;
        public static int metamap_fragment_attempts_exhausted = 2131558568;
        public static int metamap_fragment_base_error = 2131558569;

        public static int metamap_fragment_country_pick = 2131558570;
        public static int metamap_fragment_cpf_entry = 2131558571;
        public static int metamap_fragment_data_prefetch = 2131558572;
        public static int metamap_fragment_document_camera = 2131558573;
        public static int metamap_fragment_document_consent = 2131558574;

        public static int metamap_fragment_document_hint = 2131558575;

        public static int metamap_fragment_document_preview = 2131558576;
        public static int metamap_fragment_document_upload = 2131558577;
        public static int metamap_fragment_e_sign = 2131558578;
        public static int metamap_fragment_e_sign_host = 2131558579;


        public static int metamap_fragment_email_submission = 2131558580;

        public static int metamap_fragment_email_verification = 2131558581;
        public static int metamap_fragment_exit = 2131558582;
        public static int metamap_fragment_ip_country_restricted = 2131558583;

        public static int metamap_fragment_liveness = 2131558584;
        public static int metamap_fragment_liveness_preview = 2131558585;

        public static int metamap_fragment_location_fetch_timeout_error = 2131558586;

        public static int metamap_fragment_login_button = 2131558587;
        public static int metamap_fragment_permission_denial_info = 2131558588;
        public static int metamap_fragment_phone_input = 2131558589;

        public static int metamap_fragment_por_hint = 2131558590;
        public static int metamap_fragment_rationale = 2131558591;

        public static int metamap_fragment_required_document = 2131558592;
        public static int metamap_fragment_select_country = 2131558593;
        public static int metamap_fragment_select_dialing_code = 2131558594;
        public static int metamap_fragment_select_document = 2131558595;

        public static int metamap_fragment_select_language = 2131558596;
        public static int metamap_fragment_select_por_type = 2131558597;
        public static int metamap_fragment_selfie_hint = 2131558598;
        public static int metamap_fragment_selfie_preview = 2131558599;
        public static int metamap_fragment_selfie_upload = 2131558600;
        public static int metamap_fragment_sign_notepad = 2131558601;

        public static int metamap_fragment_sms_input = 2131558602;

        public static int metamap_fragment_start_verification = 2131558603;
        public static int metamap_fragment_take_selfie = 2131558604;
        public static int metamap_fragment_verified = 2131558605;
        public static int metamap_fragment_verify_location = 2131558606;
        public static int metamap_fragment_video_kyc_rationale = 2131558607;
        public static int metamap_fragment_video_kyc_upload = 2131558608;
        public static int metamap_fragment_video_liveness_hint = 2131558609;
        public static int metamap_fragment_video_upload = 2131558610;
        public static int metamap_fragment_videokyc_camera = 2131558611;
        public static int metamap_fragment_videokyc_preview = 2131558612;

        public static int metamap_fragment_voice_liveness = 2131558613;
        public static int metamap_fragment_voice_liveness_hint = 2131558614;
        public static int metamap_fragment_vpn_detected = 2131558615;

        public static int metamap_fragment_web_verification = 2131558616;

        public static int metamap_item_country_pick = 2131558617;

        public static int metamap_item_document = 2131558618;

        public static int metamap_item_language = 2131558619;

        public static int metamap_item_pdf_document = 2131558620;

        public static int metamap_item_phone_code = 2131558621;

        public static int metamap_item_por_type = 2131558622;

        public static int metamap_item_required_documents = 2131558623;

        public static int metamap_item_verification_preview_big = 2131558624;
        public static int metamap_item_verification_preview_mid = 2131558625;
        public static int metamap_item_verification_preview_small = 2131558626;
        public static int metamap_item_verification_preview_small_horizontal = 2131558627;
        public static int metamap_liveness_hint_item = 2131558628;
        public static int metamap_location_fetching_dialog = 2131558629;
        public static int metamap_spinner_por_type = 2131558630;
        public static int metamap_video_progress_with_timer = 2131558631;
        public static int metamap_widget_metamap_toolbar = 2131558632;
    }

    public static final class navigation {
        public static int metamap_flow_navigation = 2131820551;
    }

    public static final class raw {
        public static int ic_liveness = 2131951617;
    }

    public static final class string {
        public static int metamap_AllowCameraMobileBlock_description = 2132017601;
        public static int metamap_AllowCameraMobileBlock_title = 2132017602;
        public static int metamap_AllowCameraMobile_description = 2132017603;
        public static int metamap_AllowCameraMobile_title = 2132017604;
        public static int metamap_AllowMicrophoneMobileBlock_description = 2132017605;
        public static int metamap_AllowMicrophoneMobileBlock_title = 2132017606;
        public static int metamap_AllowMicrophoneMobile_description = 2132017607;
        public static int metamap_AllowMicrophoneMobile_title = 2132017608;
        public static int metamap_LivenessVoiceCapture_sayDigits = 2132017609;
        public static int metamap_action_camera_permission_denied = 2132017610;
        public static int metamap_allow_locaiton_access = 2132017611;
        public static int metamap_approved_title_label = 2132017612;
        public static int metamap_back_button_title = 2132017613;
        public static int metamap_bank_account_title = 2132017614;
        public static int metamap_baseErrorScreen_fileMatchError_description = 2132017615;
        public static int metamap_baseErrorScreen_fileMatchError_title = 2132017616;
        public static int metamap_btn_close = 2132017617;
        public static int metamap_btn_resend_code = 2132017618;
        public static int metamap_btn_title = 2132017619;
        public static int metamap_button_lets_start = 2132017620;
        public static int metamap_button_open_camera = 2132017621;
        public static int metamap_button_retake = 2132017622;
        public static int metamap_button_upload = 2132017623;
        public static int metamap_can_proceed_verification = 2132017624;
        public static int metamap_check_your_internet = 2132017625;
        public static int metamap_columbia_credit_check_text = 2132017626;
        public static int metamap_confirm_video_upload = 2132017627;
        public static int metamap_could_not_access_location = 2132017628;
        public static int metamap_country_ad = 2132017629;
        public static int metamap_country_ae = 2132017630;
        public static int metamap_country_af = 2132017631;
        public static int metamap_country_ag = 2132017632;
        public static int metamap_country_ai = 2132017633;
        public static int metamap_country_al = 2132017634;
        public static int metamap_country_am = 2132017635;
        public static int metamap_country_ao = 2132017636;
        public static int metamap_country_ar = 2132017637;
        public static int metamap_country_as = 2132017638;
        public static int metamap_country_at = 2132017639;
        public static int metamap_country_au = 2132017640;
        public static int metamap_country_aw = 2132017641;
        public static int metamap_country_az = 2132017642;
        public static int metamap_country_ba = 2132017643;
        public static int metamap_country_bb = 2132017644;
        public static int metamap_country_bd = 2132017645;
        public static int metamap_country_be = 2132017646;
        public static int metamap_country_bf = 2132017647;
        public static int metamap_country_bg = 2132017648;
        public static int metamap_country_bh = 2132017649;
        public static int metamap_country_bi = 2132017650;
        public static int metamap_country_bj = 2132017651;
        public static int metamap_country_bm = 2132017652;
        public static int metamap_country_bn = 2132017653;
        public static int metamap_country_bo = 2132017654;
        public static int metamap_country_br = 2132017655;
        public static int metamap_country_bs = 2132017656;
        public static int metamap_country_bt = 2132017657;
        public static int metamap_country_bw = 2132017658;
        public static int metamap_country_by = 2132017659;
        public static int metamap_country_bz = 2132017660;
        public static int metamap_country_ca = 2132017661;
        public static int metamap_country_cd = 2132017662;
        public static int metamap_country_cf = 2132017663;
        public static int metamap_country_cg = 2132017664;
        public static int metamap_country_ch = 2132017665;
        public static int metamap_country_ci = 2132017666;
        public static int metamap_country_cl = 2132017667;
        public static int metamap_country_cm = 2132017668;
        public static int metamap_country_cn = 2132017669;
        public static int metamap_country_co = 2132017670;
        public static int metamap_country_cr = 2132017671;
        public static int metamap_country_cu = 2132017672;
        public static int metamap_country_cv = 2132017673;
        public static int metamap_country_cw = 2132017674;
        public static int metamap_country_cy = 2132017675;
        public static int metamap_country_cz = 2132017676;
        public static int metamap_country_de = 2132017677;
        public static int metamap_country_dj = 2132017678;
        public static int metamap_country_dk = 2132017679;
        public static int metamap_country_dm = 2132017680;
        public static int metamap_country_do = 2132017681;
        public static int metamap_country_dz = 2132017682;
        public static int metamap_country_ec = 2132017683;
        public static int metamap_country_ee = 2132017684;
        public static int metamap_country_eg = 2132017685;
        public static int metamap_country_er = 2132017686;
        public static int metamap_country_es = 2132017687;
        public static int metamap_country_et = 2132017688;
        public static int metamap_country_fi = 2132017689;
        public static int metamap_country_fj = 2132017690;
        public static int metamap_country_fr = 2132017691;
        public static int metamap_country_ga = 2132017692;
        public static int metamap_country_gb = 2132017693;
        public static int metamap_country_gd = 2132017694;
        public static int metamap_country_ge = 2132017695;
        public static int metamap_country_gh = 2132017696;
        public static int metamap_country_gm = 2132017697;
        public static int metamap_country_gn = 2132017698;
        public static int metamap_country_gq = 2132017699;
        public static int metamap_country_gr = 2132017700;
        public static int metamap_country_gt = 2132017701;
        public static int metamap_country_gu = 2132017702;
        public static int metamap_country_gw = 2132017703;
        public static int metamap_country_gy = 2132017704;
        public static int metamap_country_hk = 2132017705;
        public static int metamap_country_hn = 2132017706;
        public static int metamap_country_hr = 2132017707;
        public static int metamap_country_ht = 2132017708;
        public static int metamap_country_hu = 2132017709;
        public static int metamap_country_id = 2132017710;
        public static int metamap_country_ie = 2132017711;
        public static int metamap_country_il = 2132017712;
        public static int metamap_country_in = 2132017713;
        public static int metamap_country_iq = 2132017714;
        public static int metamap_country_ir = 2132017715;
        public static int metamap_country_is = 2132017716;
        public static int metamap_country_it = 2132017717;
        public static int metamap_country_jm = 2132017718;
        public static int metamap_country_jo = 2132017719;
        public static int metamap_country_jp = 2132017720;
        public static int metamap_country_ke = 2132017721;
        public static int metamap_country_kg = 2132017722;
        public static int metamap_country_kh = 2132017723;
        public static int metamap_country_ki = 2132017724;
        public static int metamap_country_km = 2132017725;
        public static int metamap_country_kn = 2132017726;
        public static int metamap_country_kp = 2132017727;
        public static int metamap_country_kr = 2132017728;
        public static int metamap_country_kw = 2132017729;
        public static int metamap_country_ky = 2132017730;
        public static int metamap_country_kz = 2132017731;
        public static int metamap_country_la = 2132017732;
        public static int metamap_country_lb = 2132017733;
        public static int metamap_country_lc = 2132017734;
        public static int metamap_country_li = 2132017735;
        public static int metamap_country_lk = 2132017736;
        public static int metamap_country_lr = 2132017737;
        public static int metamap_country_ls = 2132017738;
        public static int metamap_country_lt = 2132017739;
        public static int metamap_country_lu = 2132017740;
        public static int metamap_country_lv = 2132017741;
        public static int metamap_country_ly = 2132017742;
        public static int metamap_country_ma = 2132017743;
        public static int metamap_country_mc = 2132017744;
        public static int metamap_country_md = 2132017745;
        public static int metamap_country_me = 2132017746;
        public static int metamap_country_mf = 2132017747;
        public static int metamap_country_mg = 2132017748;
        public static int metamap_country_mk = 2132017749;
        public static int metamap_country_ml = 2132017750;
        public static int metamap_country_mm = 2132017751;
        public static int metamap_country_mn = 2132017752;
        public static int metamap_country_mo = 2132017753;
        public static int metamap_country_mp = 2132017754;
        public static int metamap_country_mr = 2132017755;
        public static int metamap_country_mt = 2132017756;
        public static int metamap_country_mu = 2132017757;
        public static int metamap_country_mv = 2132017758;
        public static int metamap_country_mw = 2132017759;
        public static int metamap_country_mx = 2132017760;
        public static int metamap_country_my = 2132017761;
        public static int metamap_country_mz = 2132017762;
        public static int metamap_country_na = 2132017763;
        public static int metamap_country_ne = 2132017764;
        public static int metamap_country_ng = 2132017765;
        public static int metamap_country_ni = 2132017766;
        public static int metamap_country_nl = 2132017767;
        public static int metamap_country_no = 2132017768;
        public static int metamap_country_np = 2132017769;
        public static int metamap_country_nr = 2132017770;
        public static int metamap_country_nu = 2132017771;
        public static int metamap_country_nz = 2132017772;
        public static int metamap_country_om = 2132017773;
        public static int metamap_country_pa = 2132017774;
        public static int metamap_country_pe = 2132017775;
        public static int metamap_country_pg = 2132017776;
        public static int metamap_country_ph = 2132017777;
        public static int metamap_country_pk = 2132017778;
        public static int metamap_country_pl = 2132017779;
        public static int metamap_country_pr = 2132017780;
        public static int metamap_country_ps = 2132017781;
        public static int metamap_country_pt = 2132017782;
        public static int metamap_country_py = 2132017783;
        public static int metamap_country_qa = 2132017784;
        public static int metamap_country_ro = 2132017785;
        public static int metamap_country_rs = 2132017786;
        public static int metamap_country_ru = 2132017787;
        public static int metamap_country_rw = 2132017788;
        public static int metamap_country_sa = 2132017789;
        public static int metamap_country_sb = 2132017790;
        public static int metamap_country_sc = 2132017791;
        public static int metamap_country_sd = 2132017792;
        public static int metamap_country_se = 2132017793;
        public static int metamap_country_sg = 2132017794;
        public static int metamap_country_si = 2132017795;
        public static int metamap_country_sk = 2132017796;
        public static int metamap_country_sl = 2132017797;
        public static int metamap_country_sm = 2132017798;
        public static int metamap_country_sn = 2132017799;
        public static int metamap_country_so = 2132017800;
        public static int metamap_country_sr = 2132017801;
        public static int metamap_country_ss = 2132017802;
        public static int metamap_country_st = 2132017803;
        public static int metamap_country_sv = 2132017804;
        public static int metamap_country_sy = 2132017805;
        public static int metamap_country_sz = 2132017806;
        public static int metamap_country_tc = 2132017807;
        public static int metamap_country_td = 2132017808;
        public static int metamap_country_tg = 2132017809;
        public static int metamap_country_th = 2132017810;
        public static int metamap_country_tj = 2132017811;
        public static int metamap_country_tl = 2132017812;
        public static int metamap_country_tm = 2132017813;
        public static int metamap_country_tn = 2132017814;
        public static int metamap_country_to = 2132017815;
        public static int metamap_country_tr = 2132017816;
        public static int metamap_country_tt = 2132017817;
        public static int metamap_country_tv = 2132017818;
        public static int metamap_country_tw = 2132017819;
        public static int metamap_country_tz = 2132017820;
        public static int metamap_country_ua = 2132017821;
        public static int metamap_country_ug = 2132017822;
        public static int metamap_country_us = 2132017823;
        public static int metamap_country_uy = 2132017824;
        public static int metamap_country_uz = 2132017825;
        public static int metamap_country_va = 2132017826;
        public static int metamap_country_vc = 2132017827;
        public static int metamap_country_ve = 2132017828;
        public static int metamap_country_vi = 2132017829;
        public static int metamap_country_vn = 2132017830;
        public static int metamap_country_vu = 2132017831;
        public static int metamap_country_ws = 2132017832;
        public static int metamap_country_xk = 2132017833;
        public static int metamap_country_ye = 2132017834;
        public static int metamap_country_yt = 2132017835;
        public static int metamap_country_za = 2132017836;
        public static int metamap_country_zm = 2132017837;
        public static int metamap_country_zw = 2132017838;
        public static int metamap_cpf_button_skip_submit = 2132017839;
        public static int metamap_cpf_button_submit = 2132017840;
        public static int metamap_cpf_dialog_button = 2132017841;
        public static int metamap_cpf_dialog_description = 2132017842;
        public static int metamap_cpf_dialog_title = 2132017843;
        public static int metamap_cpf_error_label_title = 2132017844;
        public static int metamap_cpf_requirement_description = 2132017845;
        public static int metamap_credit_check_Privacy_Notice = 2132017846;
        public static int metamap_credit_check_Privacy_Policy = 2132017847;
        public static int metamap_credit_check_text_label = 2132017848;
        public static int metamap_credit_check_text_label_2 = 2132017849;
        public static int metamap_credit_check_title_label = 2132017850;
        public static int metamap_customInput_taxpayerNumber_error_invalidCPF = 2132017851;
        public static int metamap_custom_input_title = 2132017852;
        public static int metamap_device_rooted = 2132017853;
        public static int metamap_document_error_message_duplicate_input = 2132017854;
        public static int metamap_document_photo_blurry_title = 2132017855;
        public static int metamap_document_too_small_title = 2132017856;
        public static int metamap_document_well_lit = 2132017857;
        public static int metamap_does_photo_look_okay = 2132017858;
        public static int metamap_does_the_video_look_okay = 2132017859;
        public static int metamap_dynamicinput_patter_match_error = 2132017860;
        public static int metamap_e_sign_attach_document = 2132017861;
        public static int metamap_e_sign_uploadDocument_massage = 2132017862;
        public static int metamap_email_error_resend_locked = 2132017863;
        public static int metamap_email_otp_verification_title = 2132017864;
        public static int metamap_email_verification_label = 2132017865;
        public static int metamap_email_verification_placeholder = 2132017866;
        public static int metamap_email_verification_subtitle = 2132017867;
        public static int metamap_email_verification_title = 2132017868;
        public static int metamap_enable_location_desc = 2132017869;
        public static int metamap_error_attempts_to_enter_code_have_been_exhausted = 2132017870;
        public static int metamap_error_desc_biometric_mask_detected = 2132017871;
        public static int metamap_error_description_email_confirmation_code_too_many_attempts = 2132017872;
        public static int metamap_error_description_email_resend_locked = 2132017873;
        public static int metamap_error_description_invalid_email = 2132017874;
        public static int metamap_error_description_too_many_resends = 2132017875;
        public static int metamap_error_description_wrong_email_confirmation_code = 2132017876;
        public static int metamap_error_heading_document_obstructed = 2132017877;
        public static int metamap_error_heading_duplicate_document_upload_detected = 2132017878;
        public static int metamap_error_heading_sdk_cooldown_user_block = 2132017879;
        public static int metamap_error_heading_sdk_cooldown_user_block_custom = 2132017880;
        public static int metamap_error_invalid_phone_number = 2132017881;
        public static int metamap_error_message_document_obstructed = 2132017882;
        public static int metamap_error_message_sdk_cooldown_user_block = 2132017883;
        public static int metamap_error_message_sdk_cooldown_user_block_custom = 2132017884;
        public static int metamap_error_message_wrong_multi_custom_doc_file_format = 2132017885;
        public static int metamap_error_pdf_transformation = 2132017886;
        public static int metamap_error_title_biometric_mask_detected = 2132017887;
        public static int metamap_error_title_email_confirmation_code_too_many_attempts = 2132017888;
        public static int metamap_error_title_email_resend_locked = 2132017889;
        public static int metamap_error_title_invalid_email = 2132017890;
        public static int metamap_error_title_too_many_resends = 2132017891;
        public static int metamap_error_title_wrong_email_confirmation_code = 2132017892;
        public static int metamap_error_too_small_image_title = 2132017893;
        public static int metamap_face_detection_title_label = 2132017894;
        public static int metamap_face_not_detected_selfie_description = 2132017895;
        public static int metamap_face_not_detected_selfie_error = 2132017896;
        public static int metamap_grant_location_access = 2132017897;
        public static int metamap_hardware_error_desc = 2132017898;
        public static int metamap_hardware_error_heading = 2132017899;
        public static int metamap_hint_email_submission_fragment = 2132017900;
        public static int metamap_hint_type_here = 2132017901;
        public static int metamap_hour = 2132017902;
        public static int metamap_hours = 2132017903;
        public static int metamap_how_to_record_the_video_selfie = 2132017904;
        public static int metamap_invalid_email_error_message_email_submission_fragment = 2132017905;
        public static int metamap_invalid_full_name_format = 2132017906;
        public static int metamap_label_accept = 2132017907;
        public static int metamap_label_agreement = 2132017908;
        public static int metamap_label_ai_now_analyzing_selfie = 2132017909;
        public static int metamap_label_ai_now_analyzing_video = 2132017910;
        public static int metamap_label_allCountries = 2132017911;
        public static int metamap_label_allow_access = 2132017912;
        public static int metamap_label_allow_access_your_camera = 2132017913;
        public static int metamap_label_allow_camera_access = 2132017914;
        public static int metamap_label_allow_microphone_access = 2132017915;
        public static int metamap_label_and = 2132017916;
        public static int metamap_label_attachFile_title = 2132017917;
        public static int metamap_label_attach_file = 2132017918;
        public static int metamap_label_attempt_left = 2132017919;
        public static int metamap_label_back_side = 2132017920;
        public static int metamap_label_bank_statement = 2132017921;
        public static int metamap_label_biometricVerification_title = 2132017922;
        public static int metamap_label_biometric_face_not_detected = 2132017923;
        public static int metamap_label_biometric_found_issues = 2132017924;
        public static int metamap_label_biometric_step = 2132017925;
        public static int metamap_label_cancel = 2132017926;
        public static int metamap_label_cancel_button = 2132017927;
        public static int metamap_label_cannot_access_camera = 2132017928;
        public static int metamap_label_check_your_internet = 2132017929;
        public static int metamap_label_choose = 2132017930;
        public static int metamap_label_choose_your_language = 2132017931;
        public static int metamap_label_close = 2132017932;
        public static int metamap_label_completed_verification_welcome_back = 2132017933;
        public static int metamap_label_confirm_selection = 2132017934;
        public static int metamap_label_congrats = 2132017935;
        public static int metamap_label_connection_slow = 2132017936;
        public static int metamap_label_continue = 2132017937;
        public static int metamap_label_continue_verification = 2132017938;
        public static int metamap_label_country = 2132017939;
        public static int metamap_label_country_mismatch_error_description = 2132017940;
        public static int metamap_label_country_mismatch_error_title = 2132017941;
        public static int metamap_label_did_not_look_at_camera = 2132017942;
        public static int metamap_label_did_not_make_circles = 2132017943;
        public static int metamap_label_did_you_make_circles = 2132017944;
        public static int metamap_label_doc_face_not_detected = 2132017945;
        public static int metamap_label_doc_omit_continue = 2132017946;
        public static int metamap_label_doc_text_not_detected = 2132017947;
        public static int metamap_label_document = 2132017948;
        public static int metamap_label_document_badText_error_description = 2132017949;
        public static int metamap_label_document_badText_error_title = 2132017950;
        public static int metamap_label_document_blurryText_error_description = 2132017951;
        public static int metamap_label_document_blurryText_error_title = 2132017952;
        public static int metamap_label_document_countryMismatch_error_description = 2132017953;
        public static int metamap_label_document_countryMismatch_error_title = 2132017954;
        public static int metamap_label_document_cropped_description = 2132017955;
        public static int metamap_label_document_image_cropped_error_description = 2132017956;
        public static int metamap_label_document_image_cropped_error_title = 2132017957;
        public static int metamap_label_document_mrz_error_description = 2132017958;
        public static int metamap_label_document_noFace_error_description = 2132017959;
        public static int metamap_label_document_noFace_error_title = 2132017960;
        public static int metamap_label_document_out_of_frame = 2132017961;
        public static int metamap_label_document_step = 2132017962;
        public static int metamap_label_document_typeMismatch_error_description = 2132017963;
        public static int metamap_label_document_typeMismatch_error_title = 2132017964;
        public static int metamap_label_done = 2132017965;
        public static int metamap_label_drivers_license = 2132017966;
        public static int metamap_label_email_submission_fragment = 2132017967;

        public static int metamap_label_email_validation_action = 2132017968;
        public static int metamap_label_enter_code = 2132017969;
        public static int metamap_label_error_creds_title = 2132017970;
        public static int metamap_label_error_vl_noface = 2132017971;
        public static int metamap_label_error_vl_noface_description = 2132017972;
        public static int metamap_label_error_vl_timeout = 2132017973;
        public static int metamap_label_exit = 2132017974;
        public static int metamap_label_fetching_location = 2132017975;
        public static int metamap_label_file_button = 2132017976;
        public static int metamap_label_finish = 2132017977;
        public static int metamap_label_front_side = 2132017978;
        public static int metamap_label_full_name_placeholder = 2132017979;
        public static int metamap_label_gallery = 2132017980;
        public static int metamap_label_go_to_settings = 2132017981;
        public static int metamap_label_how_does_video_look = 2132017982;
        public static int metamap_label_i_confirm = 2132017983;
        public static int metamap_label_ip_description = 2132017984;
        public static int metamap_label_ip_description_optional = 2132017985;
        public static int metamap_label_ip_title = 2132017986;
        public static int metamap_label_is_photo_clear = 2132017987;
        public static int metamap_label_is_selfie_clear_and_not_blurry = 2132017988;
        public static int metamap_label_large_image_error = 2132017989;
        public static int metamap_label_loading_liveness_title = 2132017990;
        public static int metamap_label_loading_your_verification = 2132017991;
        public static int metamap_label_location_validation_action = 2132017992;
        public static int metamap_label_make_circles_with_nose = 2132017993;
        public static int metamap_label_make_sure_face_is_visible = 2132017994;
        public static int metamap_label_make_sure_picture_is_clear = 2132017995;
        public static int metamap_label_make_sure_you_own_id = 2132017996;
        public static int metamap_label_national_id = 2132017997;
        public static int metamap_label_next = 2132017998;
        public static int metamap_label_no_internet_connection_title = 2132017999;
        public static int metamap_label_no_retake = 2132018000;
        public static int metamap_label_nodocument_error_description = 2132018001;
        public static int metamap_label_nodocument_error_title = 2132018002;
        public static int metamap_label_noface_descr_document_error = 2132018003;
        public static int metamap_label_noface_document_error = 2132018004;
        public static int metamap_label_notext_descr_document_error = 2132018005;
        public static int metamap_label_notext_document_error = 2132018006;
        public static int metamap_label_of = 2132018007;
        public static int metamap_label_old_agreement = 2132018008;
        public static int metamap_label_openPDF = 2132018009;
        public static int metamap_label_or = 2132018010;
        public static int metamap_label_otp_success = 2132018011;
        public static int metamap_label_out_of_space_error_description = 2132018012;
        public static int metamap_label_out_of_space_error_title = 2132018013;
        public static int metamap_label_page = 2132018014;
        public static int metamap_label_part_of_esign_liveness = 2132018015;
        public static int metamap_label_passport = 2132018016;
        public static int metamap_label_pdf_transformation_failed = 2132018017;
        public static int metamap_label_photolibrary_button = 2132018018;
        public static int metamap_label_physical_error_description = 2132018019;
        public static int metamap_label_physical_error_title = 2132018020;
        public static int metamap_label_please_confirm_documents_available = 2132018021;
        public static int metamap_label_please_move_to_reachable_area = 2132018022;
        public static int metamap_label_por_document_bills_descr = 2132018023;
        public static int metamap_label_por_document_bills_title = 2132018024;
        public static int metamap_label_por_document_contains_descr = 2132018025;
        public static int metamap_label_por_document_contains_title = 2132018026;
        public static int metamap_label_por_document_validity = 2132018027;
        public static int metamap_label_por_type_hint_title = 2132018028;
        public static int metamap_label_position_your_face_in_center = 2132018029;
        public static int metamap_label_poweredby = 2132018030;
        public static int metamap_label_privacy_notice = 2132018031;
        public static int metamap_label_proof_of_address = 2132018032;
        public static int metamap_label_provide_following_documents = 2132018033;
        public static int metamap_label_provide_one_of_these_documents = 2132018034;
        public static int metamap_label_read_text_while_recording = 2132018035;
        public static int metamap_label_record_a_short_selfie_video = 2132018036;
        public static int metamap_label_record_video = 2132018037;
        public static int metamap_label_repeat_biometric_test = 2132018038;
        public static int metamap_label_resend = 2132018039;

        public static int metamap_label_retry = 2132018040;
        public static int metamap_label_search = 2132018041;

        public static int metamap_label_select_country = 2132018042;
        public static int metamap_label_select_country_of_document = 2132018043;
        public static int metamap_label_select_document = 2132018044;
        public static int metamap_label_select_image_larger_then = 2132018045;
        public static int metamap_label_select_image_smaller_then = 2132018046;
        public static int metamap_label_select_language = 2132018047;
        public static int metamap_label_select_province = 2132018048;
        public static int metamap_label_select_region = 2132018049;
        public static int metamap_label_select_state_of_document = 2132018050;
        public static int metamap_label_selected_country = 2132018051;
        public static int metamap_label_selected_image_decoding_error = 2132018052;
        public static int metamap_label_selfie = 2132018053;

        public static int metamap_label_selfie_step_description = 2132018054;
        public static int metamap_label_selfie_video_step = 2132018055;
        public static int metamap_label_server_error_description = 2132018056;
        public static int metamap_label_server_error_title = 2132018057;
        public static int metamap_label_sign = 2132018058;
        public static int metamap_label_signature_centerTitle = 2132018059;
        public static int metamap_label_signature_description = 2132018060;
        public static int metamap_label_signature_first_description = 2132018061;
        public static int metamap_label_signature_name = 2132018062;
        public static int metamap_label_signature_subtitle = 2132018063;
        public static int metamap_label_signature_title = 2132018064;

        public static int metamap_label_skip = 2132018065;
        public static int metamap_label_skip_cutomDocument = 2132018066;
        public static int metamap_label_small_image_error = 2132018067;
        public static int metamap_label_sms_check_action = 2132018068;
        public static int metamap_label_sms_check_button = 2132018069;
        public static int metamap_label_sms_check_code_incorrect = 2132018070;
        public static int metamap_label_sms_check_noattemps = 2132018071;
        public static int metamap_label_sms_check_noattemps_subtitle = 2132018072;
        public static int metamap_label_sms_check_resend_android = 2132018073;
        public static int metamap_label_sms_check_resend_button = 2132018074;
        public static int metamap_label_sms_check_sent = 2132018075;
        public static int metamap_label_sms_check_title = 2132018076;
        public static int metamap_label_something_went_wrong = 2132018077;
        public static int metamap_label_start = 2132018078;
        public static int metamap_label_stay_in_screen = 2132018079;
        public static int metamap_label_step_can_take_little_longer = 2132018080;
        public static int metamap_label_stop = 2132018081;
        public static int metamap_label_suggested_countries = 2132018082;
        public static int metamap_label_take_a_selfie = 2132018083;
        public static int metamap_label_take_photo = 2132018084;
        public static int metamap_label_tap_start_recording = 2132018085;
        public static int metamap_label_thanks_for_verify = 2132018086;
        public static int metamap_label_this_happened_because = 2132018087;
        public static int metamap_label_timeout = 2132018088;
        public static int metamap_label_to_get_verified_you_will_need_to = 2132018089;
        public static int metamap_label_touch_signature_clear = 2132018090;
        public static int metamap_label_touch_signature_message = 2132018091;
        public static int metamap_label_touch_signature_sign = 2132018092;
        public static int metamap_label_touch_signature_title = 2132018093;
        public static int metamap_label_try_again = 2132018094;
        public static int metamap_label_unexpected_error = 2132018095;
        public static int metamap_label_unsaved_changes = 2132018096;
        public static int metamap_label_unsupported_api = 2132018097;
        public static int metamap_label_upload_photos_proving_your_identity = 2132018098;
        public static int metamap_label_upload_successful = 2132018099;
        public static int metamap_label_uploading = 2132018100;
        public static int metamap_label_uploading_selfie = 2132018101;
        public static int metamap_label_uploading_video = 2132018102;
        public static int metamap_label_uploading_your = 2132018103;
        public static int metamap_label_user_terms = 2132018104;
        public static int metamap_label_user_terms_and_cond = 2132018105;
        public static int metamap_label_user_terms_and_privacy_notice = 2132018106;
        public static int metamap_label_utility_bill = 2132018107;
        public static int metamap_label_verify_me = 2132018108;
        public static int metamap_label_verify_your_identity = 2132018109;
        public static int metamap_label_version_not_supported = 2132018110;
        public static int metamap_label_video = 2132018111;
        public static int metamap_label_video_agreement = 2132018112;
        public static int metamap_label_video_is_clear = 2132018113;
        public static int metamap_label_video_kyc_instruction_1 = 2132018114;
        public static int metamap_label_video_kyc_instruction_2 = 2132018115;
        public static int metamap_label_video_step_another = 2132018116;
        public static int metamap_label_video_step_description = 2132018117;
        public static int metamap_label_voiceliveness_title = 2132018118;
        public static int metamap_label_vpn_description = 2132018119;
        public static int metamap_label_vpn_description_optional = 2132018120;
        public static int metamap_label_vpn_title = 2132018121;
        public static int metamap_label_want_to_exit = 2132018122;
        public static int metamap_label_want_to_exit_newmay = 2132018123;
        public static int metamap_label_want_to_exit_no_document = 2132018124;
        public static int metamap_label_want_to_exit_smth_else = 2132018125;
        public static int metamap_label_want_to_exit_wont_upload = 2132018126;

        public static int metamap_label_want_to_leave_verification = 2132018127;

        public static int metamap_label_we_supported_these_languages = 2132018128;
        public static int metamap_label_welcome_back = 2132018129;
        public static int metamap_label_went_to_fast = 2132018130;
        public static int metamap_label_yes_i_did_two_circles = 2132018131;
        public static int metamap_label_yes_picture_is_clear = 2132018132;
        public static int metamap_label_yes_selfie_is_clear = 2132018133;
        public static int metamap_label_you_are_aggreed = 2132018134;
        public static int metamap_label_you_are_done = 2132018135;
        public static int metamap_label_you_will_lose_all_uploaded_information = 2132018136;
        public static int metamap_lable_no_attempt_left = 2132018137;
        public static int metamap_lable_ok = 2132018138;
        public static int metamap_lable_open_setings_app = 2132018139;
        public static int metamap_lable_proceed_verification = 2132018140;
        public static int metamap_lable_select_locaiton_services = 2132018141;
        public static int metamap_lable_select_privacy = 2132018142;

        public static int metamap_lable_stable_GP_signal = 2132018143;
        public static int metamap_lable_start_recording = 2132018144;
        public static int metamap_lable_trun_on_location_services = 2132018145;
        public static int metamap_lable_video_kyc_instruction_3 = 2132018146;

        public static int metamap_lable_wrong_code = 2132018147;
        public static int metamap_lebal_completed_reusage = 2132018148;
        public static int metamap_location_disabled_desc = 2132018149;
        public static int metamap_location_disabled_desc_never_ask_again = 2132018150;
        public static int metamap_location_fetch_timeout_error_screen_heading = 2132018151;
        public static int metamap_location_fetch_timeout_error_screen_message = 2132018152;

        public static int metamap_location_intelligence_gps_dialog_message = 2132018153;
        public static int metamap_location_not_enabled = 2132018154;
        public static int metamap_location_service_off_popup_title = 2132018155;
        public static int metamap_location_service_off_popup_title_for_iPad = 2132018156;
        public static int metamap_message_back_button_disabled = 2132018157;

        public static int metamap_metamap_customInput_taxpayerNumber_placeholder = 2132018158;

        public static int metamap_minute = 2132018159;
        public static int metamap_minutes = 2132018160;
        public static int metamap_multiple_face_description = 2132018161;

        public static int metamap_multiple_faces_detected = 2132018162;

        public static int metamap_no_face_detection_document_title = 2132018163;
        public static int metamap_no_more_attempt_left_subtitle = 2132018164;
        public static int metamap_no_more_attempt_left_title = 2132018165;
        public static int metamap_no_retake = 2132018166;
        public static int metamap_open_location_settings = 2132018167;

        public static int metamap_otp_verification_subtitle = 2132018168;
        public static int metamap_payroll_account_title = 2132018169;

        public static int metamap_phone_otp_verification_title = 2132018170;
        public static int metamap_phone_verification_label = 2132018171;
        public static int metamap_phone_verification_placeholder = 2132018172;
        public static int metamap_phone_verification_subtitle = 2132018173;
        public static int metamap_phone_verification_title = 2132018174;
        public static int metamap_please_allow_location_access = 2132018175;
        public static int metamap_please_pronounce_the_following_numbers = 2132018176;
        public static int metamap_please_try_again = 2132018177;
        public static int metamap_por_options_selector_hint = 2132018178;
        public static int metamap_por_warning_label = 2132018179;
        public static int metamap_position_your_face_video = 2132018180;
        public static int metamap_primary_action_title_email_submission_fragment = 2132018181;

        public static int metamap_proceed_without_location = 2132018182;
        public static int metamap_reuse_document_incorrect_country_error_message = 2132018183;
        public static int metamap_reuse_document_sidemismatch_error_heading = 2132018184;
        public static int metamap_reuse_document_sidemismatch_error_message = 2132018185;

        public static int metamap_say_these_numbers_out_loud = 2132018186;
        public static int metamap_seconds = 2132018187;
        public static int metamap_select_por_first_hint = 2132018188;
        public static int metamap_select_por_fourth_hint = 2132018189;
        public static int metamap_select_por_second_hint_bank_statement = 2132018190;
        public static int metamap_select_por_second_hint_utility_bill = 2132018191;
        public static int metamap_select_por_third_hint = 2132018192;

        public static int metamap_selfieVideoSteps_mobileStart_button = 2132018193;
        public static int metamap_selfieVideoSteps_record_description = 2132018194;
        public static int metamap_skip_back_alert_button_text = 2132018195;
        public static int metamap_skip_back_alert_description = 2132018196;
        public static int metamap_skip_step = 2132018197;
        public static int metamap_slowly_make_two_circles_with_your_nose = 2132018198;
        public static int metamap_something_wrong_socket_message = 2132018199;
        public static int metamap_something_wrong_socket_title = 2132018200;
        public static int metamap_start_recording_the_video_selfie = 2132018201;
        public static int metamap_subtitle_camera_permission_denied = 2132018202;
        public static int metamap_subtitle_custominput_preview = 2132018203;
        public static int metamap_subtitle_custominput_preview_back = 2132018204;
        public static int metamap_subtitle_custominput_preview_front = 2132018205;
        public static int metamap_subtitle_custominput_rational = 2132018206;
        public static int metamap_subtitle_email_submission_fragment = 2132018207;
        public static int metamap_subtitle_microphone_permission_denied = 2132018208;
        public static int metamap_subtitle_prefix_email_verification = 2132018209;

        public static int metamap_thankyou_providing_location = 2132018210;
        public static int metamap_title_camera_permission_denied = 2132018211;
        public static int metamap_title_custominput_back = 2132018212;
        public static int metamap_title_custominput_front = 2132018213;
        public static int metamap_title_custominput_preview_fullImage = 2132018214;
        public static int metamap_title_email_submission_fragment = 2132018215;
        public static int metamap_title_email_verification_fragment = 2132018216;
        public static int metamap_title_english = 2132018217;
        public static int metamap_title_french = 2132018218;
        public static int metamap_title_german = 2132018219;
        public static int metamap_title_italian = 2132018220;
        public static int metamap_title_microphone_permission_denied = 2132018221;

        public static int metamap_title_polish = 2132018222;
        public static int metamap_title_portuguese = 2132018223;
        public static int metamap_title_russian = 2132018224;
        public static int metamap_title_spanish = 2132018225;
        public static int metamap_title_thai = 2132018226;
        public static int metamap_title_turkish = 2132018227;
        public static int metamap_unexpected_error_document_title = 2132018228;
        public static int metamap_uploading_your_video = 2132018229;
        public static int metamap_when_done_press_the_stop_button = 2132018230;
        public static int metamap_work_account_title = 2132018231;

        public static int metamap_yes_upload = 2132018232;

        public static int metamap_your_photo_is_being_uploaded = 2132018233;

        public static int metamap_your_video_is_being_uploaded = 2132018234;
    }

    public static final class style {
        public static int BottomProgressBar = 2132082974;
        public static int Button_Main = 2132082978;
        public static int Button_SecondaryNew = 2132082979;
        public static int CaptureAction = 2132082981;
        public static int CaptureSecondaryAction = 2132082982;
        public static int ContainerDark = 2132082987;
        public static int ContainerLight = 2132082988;
        public static int CpfEditText = 2132082989;
        public static int MainIcon = 2132083008;
        public static int MetamapMaterialButton_Theme = 2132083033;
        public static int MetamapTheme_Dark = 2132083034;
        public static int MetamapTheme_Light = 2132083035;
        public static int PassCodeView = 2132083037;
        public static int RadioButton = 2132083052;
        public static int RequiredDocItemView = 2132083055;
        public static int StartVerificationIconBig = 2132083135;
        public static int StartVerificationIconMid = 2132083136;
        public static int StartVerificationIconSmall = 2132083137;
        public static int Text_DescNew = 2132083140;
        public static int Text_ErrorHint = 2132083141;
        public static int Text_EtInfo = 2132083142;
        public static int Text_FragmentSubtitle = 2132083143;
        public static int Text_FragmentTitle = 2132083144;
        public static int Text_FragmentTitle_CaptureScreen = 2132083145;
        public static int Text_FragmentTitle_Liveness = 2132083146;
        public static int Text_Input = 2132083147;
        public static int Text_PorHint = 2132083148;
        public static int Text_Skip = 2132083149;
        public static int Text_SpinnerRegular = 2132083150;
        public static int Text_SpinnerText = 2132083151;
        public static int Text_SubTitle = 2132083152;
        public static int Text_TitleNew = 2132083153;
        public static int metamapBiometricUploadProgress = 2132083913;
        public static int metamapConfirmUpload = 2132083914;
        public static int metamapRetake = 2132083915;
        public static int metamap_search_label = 2132083916;
    }

    public static final class styleable {
        public static int DocumentOverlayView_showCorner = 0;
        public static int LivenessHintItem_hasBottomDivider = 0;
        public static int LivenessHintItem_hasTopDivider = 1;
        public static int LivenessHintItem_hintIcon = 2;
        public static int LivenessHintItem_hintText = 3;
        public static int MetamapConstraintLayout_cl_state_error = 0;
        public static int MetamapEditText_state_error = 0;
        public static int MetamapIconButton_isPrimary = 0;
        public static int MetamapLoginButton_color = 0;
        public static int MetamapLoginButton_text = 1;
        public static int MetamapLoginButton_textColor = 2;
        public static int PassCodeView_pass_code_length = 0;
        public static int PassCodeView_symbol_background_color = 1;
        public static int PassCodeView_symbol_border_color = 2;
        public static int PassCodeView_symbol_border_corner_radius = 3;
        public static int PassCodeView_symbol_border_width = 4;
        public static int PassCodeView_symbol_error_color = 5;
        public static int PassCodeView_symbol_focus_border_color = 6;
        public static int PassCodeView_symbol_font_family = 7;
        public static int PassCodeView_symbol_height = 8;
        public static int PassCodeView_symbol_text_color = 9;
        public static int PassCodeView_symbol_text_size = 10;
        public static int PassCodeView_symbol_width = 11;
        public static int PassCodeView_symbols_spacing = 12;
        public static int ShimmerLayout_shimmer_angle = 0;
        public static int ShimmerLayout_shimmer_animation_duration = 1;
        public static int ShimmerLayout_shimmer_auto_start = 2;
        public static int ShimmerLayout_shimmer_color = 3;
        public static int ShimmerLayout_shimmer_gradient_center_color_width = 4;
        public static int ShimmerLayout_shimmer_mask_width = 5;
        public static int ShimmerLayout_shimmer_reverse_animation = 6;
        public static int TimerView_indicatorColor = 0;
        public static int TimerView_trackColor = 1;
        public static int signature_backgroundColor = 0;
        public static int signature_enableSignature = 1;
        public static int signature_penColor = 2;
        public static int signature_penSize = 3;

        public static int[] DocumentOverlayView = {R.attr.showCorner};
        public static int[] LivenessHintItem = {R.attr.hasBottomDivider, R.attr.hasTopDivider, R.attr.hintIcon, R.attr.hintText};
        public static int[] MetamapConstraintLayout = {R.attr.cl_state_error};
        public static int[] MetamapEditText = {R.attr.state_error};
        public static int[] MetamapIconButton = {R.attr.isPrimary};
        public static int[] MetamapLoginButton = {R.attr.color, R.attr.text, R.attr.textColor};
        public static int[] PassCodeView = {R.attr.pass_code_length, R.attr.symbol_background_color, R.attr.symbol_border_color, R.attr.symbol_border_corner_radius, R.attr.symbol_border_width, R.attr.symbol_error_color, R.attr.symbol_focus_border_color, R.attr.symbol_font_family, R.attr.symbol_height, R.attr.symbol_text_color, R.attr.symbol_text_size, R.attr.symbol_width, R.attr.symbols_spacing};
        public static int[] ShimmerLayout = {R.attr.shimmer_angle, R.attr.shimmer_animation_duration, R.attr.shimmer_auto_start, R.attr.shimmer_color, R.attr.shimmer_gradient_center_color_width, R.attr.shimmer_mask_width, R.attr.shimmer_reverse_animation};
        public static int[] TimerView = {R.attr.indicatorColor, R.attr.trackColor};
        public static int[] signature = {R.attr.backgroundColor, R.attr.enableSignature, R.attr.penColor, R.attr.penSize};
    }

    public static final class xml {
        public static int paths_provider = 2132213763;
    }
}
